// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** Arrows from (x, y, z) along (sizex*scalex, sizey*scaley, sizez*scalez), in color. */
public class ControlArrowSet extends ControlSet {
  private static final double HEAD = 8;

  @Override
  public void draw(Graphics2D g, ControlDrawingPanel panel) {
    for (int i = 0; i < count(); i++) {
      double x = at("x", i, 0), y = at("y", i, 0), z = at("z", i, 0);
      double[] a = panel.toPixel(x, y, z);
      double[] b = panel.toPixel(x + at("sizex", i, 0) * at("scalex", i, 1),
          y + at("sizey", i, 0) * at("scaley", i, 1), z + at("sizez", i, 0) * at("scalez", i, 1));
      g.setColor(colorAt("color", i, Color.BLACK));
      g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
      if (Math.hypot(b[0] - a[0], b[1] - a[1]) < 1) continue;
      double angle = Math.atan2(b[1] - a[1], b[0] - a[0]);
      for (double side : new double[] {-0.45, 0.45}) {
        g.draw(new Line2D.Double(b[0], b[1], b[0] - HEAD * Math.cos(angle + side), b[1] - HEAD * Math.sin(angle + side)));
      }
    }
  }
}
