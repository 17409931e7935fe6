// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A window. One with waitForReset shows (as its visible says) from the first update, which the
 * Simulation's first reset makes. Closing a window with exit ends the program; any other only hides.
 */
public class ControlFrame extends ControlElement {
  /** The last window that ends the program; the others open beside it. */
  private static JFrame main;

  private final JFrame frame = new JFrame();
  private boolean waiting;
  private Boolean shown;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
  }

  @Override
  public Component getComponent() {
    return frame;
  }

  @Override
  public void addChild(ControlElement child) {
    ControlPanel.add(frame.getContentPane(), child);
  }

  @Override
  public void update() {
    waiting = false;
    show();
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle((String) value);
        break;
      case "layout":
        frame.getContentPane().setLayout(ControlPanel.layout((String) value));
        break;
      case "size":
        int[] size = integers((String) value);
        frame.setSize(size[0], size[1]);
        break;
      case "exit":
        if ((Boolean) value) main = frame;
        frame.setDefaultCloseOperation((Boolean) value ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
        break;
      case "waitForReset":
        waiting = (Boolean) value;
        break;
      case "visible":
        if (!waiting) show();
        break;
      default:
    }
  }

  /** Applies the visible property when it differs from what was last applied, so a closed window stays closed. */
  private void show() {
    boolean visible = flag("visible", true);
    if (Boolean.valueOf(visible).equals(shown)) return;
    shown = visible;
    if (visible && main != null && main != frame && frame.getX() == 0) {
      frame.setLocation(main.getX() + main.getWidth(), main.getY());
    }
    frame.setVisible(visible);
  }
}
