package ejstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** Drives the programs' windows as a user would, for the tests: find a widget by its text, click, read. */
public final class Gui {
  private Gui() {
  }

  /** Runs the task on the Swing event thread and hands back its result. */
  public static <T> T edt(Callable<T> task) {
    if (SwingUtilities.isEventDispatchThread()) {
      try {
        return task.call();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Throwable> failure = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(task.call());
        } catch (Throwable t) {
          failure.set(t);
        }
      });
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    if (failure.get() instanceof Error) throw (Error) failure.get();
    if (failure.get() != null) throw new IllegalStateException(failure.get());
    return result.get();
  }

  public static void act(Runnable task) {
    edt(() -> {
      task.run();
      return null;
    });
  }

  /** The showing component of that type whose text (or titled border, or name) is the given one. */
  public static <T extends Component> T find(Class<T> type, String text) {
    T found = edt(() -> {
      for (Window window : Window.getWindows()) {
        T match = window.isShowing() ? search(window, type, text) : null;
        if (match != null) return match;
      }
      return null;
    });
    if (found == null) fail("No " + type.getSimpleName() + " showing \"" + text + "\"");
    return found;
  }

  /** Clicks the button once it is enabled (Pause is only after the first step), as a user waits for it. */
  public static void click(String text) {
    AbstractButton button = find(AbstractButton.class, text);
    waitFor(text + " to be enabled", button::isEnabled);
    act(button::doClick);
  }

  /** Types the text into the field and presses Enter. */
  public static void type(JTextField field, String text) {
    act(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  public static boolean enabled(String text) {
    return edt(() -> find(AbstractButton.class, text).isEnabled());
  }

  /** Waits up to 5 s for the condition, read on the event thread. */
  public static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (!edt(condition::getAsBoolean)) {
      if (System.currentTimeMillis() > end) fail("Waited in vain for " + what);
      pause(20);
    }
  }

  public static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** How many pixels of that exact colour the component paints now. */
  public static int pixels(Component component, Color colour) {
    return edt(() -> {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
      component.paint(image.getGraphics());
      int count = 0;
      for (int x = 0; x < image.getWidth(); x++) {
        for (int y = 0; y < image.getHeight(); y++) {
          if (image.getRGB(x, y) == colour.getRGB()) count++;
        }
      }
      return count;
    });
  }

  /** Whether the component paints that colour at the pixel (x, y) or next to it. */
  public static boolean paints(Component component, int x, int y, Color colour) {
    return edt(() -> {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
      component.paint(image.getGraphics());
      for (int i = x - 1; i <= x + 1; i++) {
        for (int j = y - 1; j <= y + 1; j++) {
          if (image.getRGB(i, j) == colour.getRGB()) return true;
        }
      }
      return false;
    });
  }

  /** Whether the component paints that colour at its centre, where the observer's body stands. */
  public static boolean paintsAtCentre(Component component, Color colour) {
    return paints(component, component.getWidth() / 2, component.getHeight() / 2, colour);
  }

  /**
   * The animation: it runs at start; Pause stops time and Play resumes it, each button enabled only
   * when it can act; Reset puts time to 0 and the position back where the last Reset put it.
   */
  public static void checkAnimation(DoubleSupplier time, DoubleSupplier position) {
    waitFor("time to run at start", () -> time.getAsDouble() > 0);
    assertFalse(enabled("Play"));
    assertTrue(enabled("Pause"));
    click("Pause");
    double paused = edt(time::getAsDouble);
    pause(200);
    assertEquals(paused, edt(time::getAsDouble), 0);
    assertTrue(enabled("Play"));
    assertFalse(enabled("Pause"));
    click("Play");
    waitFor("time to run again", () -> time.getAsDouble() > paused);
    double[] start = edt(() -> {
      find(AbstractButton.class, "Reset").doClick();
      return new double[] {time.getAsDouble(), position.getAsDouble()};
    });
    assertEquals(0, start[0], 0);
    waitFor("time to run after Reset", () -> time.getAsDouble() > 0);
    assertTrue(edt(position::getAsDouble) != start[1]);
    act(() -> find(AbstractButton.class, "Reset").doClick());
    assertEquals(start[1], edt(position::getAsDouble), 0);
  }

  /** The pixel of the world point (x, y) on a panel that shows [min, max] on both axes, y up. */
  public static int[] pixel(Component panel, double min, double max, double x, double y) {
    return new int[] {(int) Math.round((x - min) / (max - min) * panel.getWidth()),
        (int) Math.round(panel.getHeight() - (y - min) / (max - min) * panel.getHeight())};
  }

  /** Drags with the mouse from one pixel of the component to another. */
  public static void drag(Component component, int[] from, int[] to) {
    act(() -> {
      long now = System.currentTimeMillis();
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, from[0], from[1], 1, false, MouseEvent.BUTTON1));
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK, to[0], to[1], 0, false, MouseEvent.BUTTON1));
      component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, now, 0, to[0], to[1], 1, false, MouseEvent.BUTTON1));
    });
  }

  /** Runs the step n times on the event thread. */
  public static void repeat(int n, Runnable step) {
    act(() -> {
      for (int i = 0; i < n; i++) step.run();
    });
  }

  /**
   * The traces: with the Traces box ticked, the traces of those colours gather on the panel as the
   * model advances; unticked, none show.
   */
  public static void checkTraces(Component panel, Runnable advance, Color... colours) {
    int[] before = new int[colours.length];
    for (int i = 0; i < colours.length; i++) before[i] = pixels(panel, colours[i]);
    if (!edt(() -> find(AbstractButton.class, "Traces").isSelected())) click("Traces");
    advance.run();
    for (int i = 0; i < colours.length; i++) assertTrue(colours[i] + " traces", pixels(panel, colours[i]) > before[i] + 20);
    click("Traces");
    for (int i = 0; i < colours.length; i++) assertTrue(pixels(panel, colours[i]) < before[i] + 10);
  }

  /** Closes every window the test opened. */
  public static void closeAll() {
    act(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  private static <T extends Component> T search(Component component, Class<T> type, String text) {
    if (type.isInstance(component) && text.equals(textOf(component))) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T match = search(child, type, text);
        if (match != null) return match;
      }
    }
    return null;
  }

  private static String textOf(Component component) {
    if (component instanceof AbstractButton) return ((AbstractButton) component).getText();
    if (component instanceof JLabel) return ((JLabel) component).getText();
    if (component instanceof JComponent && ((JComponent) component).getBorder() instanceof TitledBorder) {
      return ((TitledBorder) ((JComponent) component).getBorder()).getTitle();
    }
    return component.getName();
  }
}
