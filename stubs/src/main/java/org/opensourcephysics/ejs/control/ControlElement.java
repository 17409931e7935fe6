// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of a control, created by addNamed. A property value is a constant when it parses as
 * one for that property (number, true/false, colour; text-like properties are always literal),
 * otherwise the name of the variable it is bound to: it takes that variable's value at once when
 * the table holds one, and each later value set for it.
 */
public abstract class ControlElement {
  private static final Set<String> LITERAL = Set.of("text", "title", "image", "format", "action",
      "_ejs_SecondAction_", "layout", "position", "style", "elementposition", "markershape", "font",
      "alignment", "size", "border");
  private static final Set<String> COLOURED = Set.of("color", "linecolor", "foreground", "background");

  protected GroupControl group;
  private final Map<String, Object> properties = new HashMap<>();
  private final Map<String, String> bindings = new HashMap<>();

  void join(GroupControl group, String name) {
    this.group = group;
    if (getComponent() != null) getComponent().setName(name);
  }

  public ControlElement setProperty(String property, String value) {
    if (property.equals("parent")) {
      ControlElement parent = group.element(value);
      parent.addChild(this);
      set(property, parent);
      return this;
    }
    Object constant = constant(property, value);
    if (constant != null) {
      set(property, constant);
    } else {
      bindings.put(property, value);
      group.bind(value, this);
      if (group.holds(value)) set(property, group.getObject(value));
    }
    return this;
  }

  /** The Swing component this element shows, if any. */
  public Component getComponent() {
    return null;
  }

  /** A child element names this one as its parent. */
  public void addChild(ControlElement child) {
  }

  /** Called by GroupControl.update(). */
  public void update() {
  }

  /** Called by GroupControl.reset(). */
  public void reset() {
  }

  /** Called by GroupControl.initialize(): forget what was gathered over time. */
  public void clear() {
  }

  /** A property took a new value, constant or from its variable. */
  protected void changed(String property, Object value) {
  }

  public double number(String property, double otherwise) {
    Object value = properties.get(property);
    return value instanceof Number ? ((Number) value).doubleValue() : otherwise;
  }

  public boolean flag(String property, boolean otherwise) {
    Object value = properties.get(property);
    return value instanceof Boolean ? (Boolean) value : otherwise;
  }

  public String text(String property) {
    Object value = properties.get(property);
    return value == null ? null : value.toString();
  }

  protected Object get(String property) {
    return properties.get(property);
  }

  /** The variable a property is bound to, or null. */
  protected String variable(String property) {
    return bindings.get(property);
  }

  /** An input control's starting value goes into its variable's table entry, with no listener or action. */
  protected void start(Object value) {
    if (variable("variable") != null) group.put(variable("variable"), value);
    else set("variable", value);
  }

  /** Reports a change the user made: name, value, name, value... */
  protected void userChange(Object... namesAndValues) {
    group.userChange(this, namesAndValues);
  }

  void take(String variable, Object value) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) set(binding.getKey(), value);
    }
  }

  private void set(String property, Object value) {
    properties.put(property, value);
    changed(property, value);
  }

  protected static int[] integers(String text) {
    String[] parts = text.split(",");
    int[] values = new int[parts.length];
    for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
    return values;
  }

  private static Object constant(String property, String value) {
    if (LITERAL.contains(property)) return value;
    if (property.equals("variable")) return null;
    if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException notANumber) {
      return COLOURED.contains(property) ? colour(value) : null;
    }
  }

  /** A colour name (lightGray, red...) or "r,g,b" / "r,g,b,a"; null for anything else. */
  private static Color colour(String value) {
    if (value.matches("\\d+(,\\d+){2,3}")) {
      int[] c = integers(value);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    try {
      return (Color) Color.class.getField(value).get(null);
    } catch (ReflectiveOperationException | ClassCastException notAColour) {
      return null;
    }
  }
}
