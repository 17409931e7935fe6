// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A table of named values, the elements whose properties are bound to them, and the actions that
 * run when a user changes one (see ControlElement).
 */
public class GroupControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((.*)\\)\\s*;?\\s*");

  private final Map<String, Object> table = new HashMap<>();
  private final Map<String, List<ControlElement>> bound = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  /** Creates the element of that class by reflection and registers it under the name. */
  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getConstructor().newInstance();
      element.join(this, name);
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No element class " + className, e);
    }
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The action runs each time a user changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  public void setValue(String name, int value) {
    put(name, value);
  }

  public void setValue(String name, double value) {
    put(name, value);
  }

  public void setValue(String name, boolean value) {
    put(name, value);
  }

  public void setValue(String name, double[] value) {
    put(name, value);
  }

  public void setValue(String name, Object[] value) {
    put(name, value);
  }

  public void setValue(String name, Object value) {
    put(name, value);
  }

  public int getInt(String name) {
    Object value = table.get(name);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public double getDouble(String name) {
    Object value = table.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(table.get(name));
  }

  public Object getObject(String name) {
    return table.get(name);
  }

  public Value getValue(String name) {
    return new Value(table.get(name));
  }

  /** Clears what the elements gather over time (trace points). */
  public void initialize() {
    for (ControlElement element : elements.values()) element.clear();
  }

  /** On a reset of the simulation: the elements take again the starting state the view gave them. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Lets the elements follow the values set since the last call: traces record, panels repaint. */
  public void update() {
    for (ControlElement element : elements.values()) element.update();
  }

  ControlElement element(String name) {
    return elements.get(name);
  }

  void bind(String variable, ControlElement element) {
    List<ControlElement> list = bound.computeIfAbsent(variable, k -> new ArrayList<>());
    if (!list.contains(element)) list.add(element);
  }

  boolean holds(String variable) {
    return table.containsKey(variable);
  }

  /** Stores a value and pushes it to every property bound to it; no listener or action runs. */
  void put(String name, Object value) {
    table.put(name, value);
    for (ControlElement element : bound.getOrDefault(name, List.of())) element.take(name, value);
  }

  /**
   * A change a user made on an element: the variables (name, value, name, value...; a null name is
   * skipped) take their values, their listeners run, then the element's action and second action.
   */
  void userChange(ControlElement source, Object... namesAndValues) {
    for (int i = 0; i < namesAndValues.length; i += 2) {
      if (namesAndValues[i] != null) put((String) namesAndValues[i], namesAndValues[i + 1]);
    }
    for (int i = 0; i < namesAndValues.length; i += 2) {
      for (String action : listeners.getOrDefault(namesAndValues[i], List.of())) run(action);
    }
    run(source.text("action"));
    run(source.text("_ejs_SecondAction_"));
  }

  /** Runs "target.method(arguments)" on an object given to addTarget, or "method(arguments)" on this control. */
  private void run(String action) {
    if (action == null) return;
    Matcher call = CALL.matcher(action);
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? this : targets.get(call.group(1));
    List<Object> arguments = arguments(call.group(3));
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(call.group(2)) && method.getParameterCount() == arguments.size()) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) values[i] = convert(arguments.get(i), types[i]);
        try {
          method.invoke(target, values);
        } catch (InvocationTargetException e) {
          throw new IllegalStateException("Action " + action + " failed", e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException("Action " + action + " is not public", e);
        }
        return;
      }
    }
    throw new IllegalArgumentException("No method for the action " + action);
  }

  /** Splits int, double and "string" literals at the commas outside quotes. */
  private static List<Object> arguments(String text) {
    List<Object> arguments = new ArrayList<>();
    if (text.isBlank()) return arguments;
    for (String part : text.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
      String literal = part.trim();
      if (literal.startsWith("\"")) arguments.add(literal.substring(1, literal.length() - 1));
      else if (literal.matches("[-+]?\\d+")) arguments.add(Integer.valueOf(literal));
      else arguments.add(Double.valueOf(literal));
    }
    return arguments;
  }

  private static Object convert(Object argument, Class<?> type) {
    if (type == int.class) return ((Number) argument).intValue();
    if (type == double.class) return ((Number) argument).doubleValue();
    return argument;
  }
}
