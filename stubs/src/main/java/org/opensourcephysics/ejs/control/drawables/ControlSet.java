// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * What a drawing panel draws: elementnumber elements (1 when not given). A per-element property
 * holds an array, one entry per element, or one value for all.
 */
public abstract class ControlSet extends ControlElement {
  public abstract void draw(Graphics2D g, ControlDrawingPanel panel);

  /** The element drawn under the pixel, or -1. */
  public int hit(ControlDrawingPanel panel, int px, int py) {
    return -1;
  }

  /** A drag moves element i there: its x and y variables change as a user change. */
  public void moveTo(int i, double x, double y) {
    userChange(variable("x"), moved(variable("x"), i, x), variable("y"), moved(variable("y"), i, y));
  }

  protected int count() {
    return (int) number("elementnumber", 1);
  }

  protected double at(String property, int i, double otherwise) {
    Object value = get(property);
    if (value instanceof double[]) return i < ((double[]) value).length ? ((double[]) value)[i] : otherwise;
    return value instanceof Number ? ((Number) value).doubleValue() : otherwise;
  }

  protected Color colorAt(String property, int i, Color otherwise) {
    Object value = get(property);
    if (value instanceof Object[]) value = i < ((Object[]) value).length ? ((Object[]) value)[i] : null;
    return value instanceof Color ? (Color) value : otherwise;
  }

  /** The pixel box of element i, centred on its position, sizex*scalex by sizey*scaley world units. */
  protected Rectangle2D box(ControlDrawingPanel panel, int i) {
    double x = at("x", i, 0), y = at("y", i, 0), z = at("z", i, 0);
    double w = at("sizex", i, 1) * at("scalex", i, 1), h = at("sizey", i, 1) * at("scaley", i, 1);
    double[] a = panel.toPixel(x - w / 2, y - h / 2, z), b = panel.toPixel(x + w / 2, y + h / 2, z);
    return new Rectangle2D.Double(Math.min(a[0], b[0]), Math.min(a[1], b[1]),
        Math.max(Math.abs(b[0] - a[0]), 2), Math.max(Math.abs(b[1] - a[1]), 2));
  }

  private Object moved(String variable, int i, double value) {
    Object old = variable == null ? null : group.getObject(variable);
    if (!(old instanceof double[])) return value;
    double[] values = ((double[]) old).clone();
    values[i] = value;
    return values;
  }
}
