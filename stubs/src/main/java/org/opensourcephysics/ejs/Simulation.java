// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Joins a model and its view and runs the animation. Every step runs on the Swing event thread
 * (the timer's own thread); a call from another thread waits for the event thread to run it.
 */
public class Simulation {
  private Model model;
  private View view;
  private boolean autoplay;
  private final Timer timer = new Timer(40, e -> step());

  /** Resources are looked up on the class path, so the codebase is not needed. */
  public void setCodebase(URL codebase) {
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    setDelay(1000 / fps);
  }

  public void setDelay(int delay) {
    timer.setDelay(delay);
    timer.setInitialDelay(delay);
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** Stops the animation, starts the model and the controls again from their first values, then plays if autoplay is set. */
  public void reset() {
    onEdt(() -> {
      pause();
      model.reset();
      view.reset();
      initialize();
      if (autoplay) play();
    });
  }

  public void initialize() {
    onEdt(() -> {
      model.initialize();
      model.update();
      view.initialize();
      view.update();
    });
  }

  public void step() {
    onEdt(() -> {
      model.step();
      model.update();
      view.update();
    });
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  /**
   * Writes the model's public variables (numbers, booleans, strings and their arrays) to the file as
   * name=value lines, arrays as comma lists. False when the file can't be written.
   */
  public boolean saveState(String file) {
    StringBuilder lines = new StringBuilder();
    fromEdt(() -> {
      for (Field field : model.getClass().getFields()) {
        if (variable(field.getName()) != null) lines.append(field.getName()).append('=').append(text(field)).append('\n');
      }
      return null;
    });
    try {
      Files.writeString(Path.of(file), lines);
      return true;
    } catch (IOException | InvalidPathException e) {
      return false;
    }
  }

  /** Reads a file that saveState wrote back into the model. False, and nothing set, when it can't be read or a line doesn't fit. */
  public boolean readState(String file) {
    try {
      return assign(Files.readAllLines(Path.of(file)));
    } catch (IOException | InvalidPathException e) {
      return false;
    }
  }

  /** Sets "name=value;name=value" (value forms as in saveState). False, and nothing set, on an unknown name or a bad value. */
  public boolean setVariables(String assignments) {
    return assign(Arrays.asList(assignments.split(";")));
  }

  /** The same with the names and the values given as two lists split by the separator. */
  public boolean setVariables(String names, String values, String separator) {
    String[] name = names.split(Pattern.quote(separator)), value = values.split(Pattern.quote(separator), -1);
    if (name.length != value.length) return false;
    List<String> assignments = new ArrayList<>();
    for (int i = 0; i < name.length; i++) assignments.add(name[i] + "=" + value[i]);
    return assign(assignments);
  }

  /** The variable's value as text; several names split by ';' give their values joined by ';'. Null for an unknown name. */
  public String getVariable(String names) {
    return fromEdt(() -> {
      StringJoiner values = new StringJoiner(";");
      for (String name : names.split(";")) {
        Field field = variable(name.trim());
        if (field == null) return null;
        values.add(text(field));
      }
      return values.toString();
    });
  }

  /** Parses every name=value line, then, only when all fit, sets them and refreshes the view. */
  private boolean assign(List<String> assignments) {
    return fromEdt(() -> {
      Map<Field, Object> values = new LinkedHashMap<>();
      for (String assignment : assignments) {
        if (assignment.isBlank()) continue;
        int equals = assignment.indexOf('=');
        Field field = equals < 0 ? null : variable(assignment.substring(0, equals).trim());
        if (field == null) return false;
        try {
          Object value = parse(field.getType(), assignment.substring(equals + 1).trim());
          Object old = field.get(model);
          if (old != null && old.getClass().isArray() && Array.getLength(old) != Array.getLength(value)) return false;
          values.put(field, value);
        } catch (IllegalArgumentException | IllegalAccessException e) {
          return false;
        }
      }
      try {
        for (Map.Entry<Field, Object> value : values.entrySet()) write(value.getKey(), value.getValue());
      } catch (IllegalAccessException e) {
        return false;
      }
      model.update();
      view.update();
      return true;
    });
  }

  /** The model's public field of that name when it holds a number, a boolean, a string or an array of them. */
  private Field variable(String name) {
    try {
      Field field = model.getClass().getField(name);
      Class<?> type = field.getType().isArray() ? field.getType().getComponentType() : field.getType();
      boolean kind = type == int.class || type == double.class || type == boolean.class || type == String.class;
      return kind && !Modifier.isStatic(field.getModifiers()) ? field : null;
    } catch (NoSuchFieldException e) {
      return null;
    }
  }

  private String text(Field field) {
    try {
      Object value = field.get(model);
      if (value == null || !value.getClass().isArray()) return String.valueOf(value);
      StringJoiner items = new StringJoiner(",");
      for (int i = 0; i < Array.getLength(value); i++) items.add(String.valueOf(Array.get(value, i)));
      return items.toString();
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** An array is copied into the model's own array, which the view also holds. */
  private void write(Field field, Object value) throws IllegalAccessException {
    Object old = field.get(model);
    if (old != null && old.getClass().isArray()) System.arraycopy(value, 0, old, 0, Array.getLength(value));
    else field.set(model, value);
  }

  private static Object parse(Class<?> type, String text) {
    if (type.isArray()) {
      String[] items = text.isEmpty() ? new String[0] : text.split(",");
      Object array = Array.newInstance(type.getComponentType(), items.length);
      for (int i = 0; i < items.length; i++) Array.set(array, i, parse(type.getComponentType(), items[i].trim()));
      return array;
    }
    if (type == int.class) return Integer.valueOf(text);
    if (type == double.class) return Double.valueOf(text);
    if (type != boolean.class) return text;
    if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Not a boolean: " + text);
    return Boolean.valueOf(text);
  }

  private static void onEdt(Runnable task) {
    fromEdt(() -> {
      task.run();
      return null;
    });
  }

  private static <T> T fromEdt(Supplier<T> task) {
    if (SwingUtilities.isEventDispatchThread()) return task.get();
    AtomicReference<T> result = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> result.set(task.get()));
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
    return result.get();
  }
}
