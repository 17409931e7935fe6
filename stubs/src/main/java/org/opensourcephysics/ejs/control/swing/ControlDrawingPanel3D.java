// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A 3D drawing panel over [minimumX, maximumX] x [minimumY, maximumY] x [minimumZ, maximumZ] in a
 * fixed parallel projection: x points down to the left, y to the right, z up. No rotation, no
 * perspective; showAxes draws the three axes across their ranges.
 */
public class ControlDrawingPanel3D extends ControlDrawingPanel {
  @Override
  public double[] toPixel(double x, double y, double z) {
    double u = unit(x, "X"), v = unit(y, "Y"), w = unit(z, "Z");
    double scale = Math.min(component.getWidth(), component.getHeight()) / 3.2;
    return new double[] {component.getWidth() / 2.0 + scale * (v - 0.55 * u), component.getHeight() / 2.0 + scale * (0.45 * u - w)};
  }

  @Override
  protected void draw(Graphics2D g) {
    if (flag("showAxes", true)) {
      g.setColor(component.getForeground());
      axis(g, "X", number("minimumX", -1), 0, 0, number("maximumX", 1), 0, 0);
      axis(g, "Y", 0, number("minimumY", -1), 0, 0, number("maximumY", 1), 0);
      axis(g, "Z", 0, 0, number("minimumZ", -1), 0, 0, number("maximumZ", 1));
    }
    super.draw(g);
  }

  /** The value's place in its axis's range, from -1 to 1. */
  private double unit(double value, String axis) {
    double min = number("minimum" + axis, -1), max = number("maximum" + axis, 1);
    return (2 * value - min - max) / (max - min);
  }

  private void axis(Graphics2D g, String name, double x0, double y0, double z0, double x1, double y1, double z1) {
    double[] a = toPixel(x0, y0, z0), b = toPixel(x1, y1, z1);
    g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
    g.drawString(name, (float) b[0] + 3, (float) b[1] - 3);
  }
}
