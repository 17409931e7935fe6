// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * A polygon through the first maxpoints points of the x, y, z arrays: filled with color (alpha
 * allowed) when closed, its outline drawn in linecolor when connected.
 */
public class ControlPoligon extends ControlSet {
  @Override
  public void draw(Graphics2D g, ControlDrawingPanel panel) {
    Path2D.Double outline = new Path2D.Double();
    for (int i = 0; i < number("maxpoints", 0); i++) {
      double[] p = panel.toPixel(at("x", i, 0), at("y", i, 0), at("z", i, 0));
      if (i == 0) outline.moveTo(p[0], p[1]);
      else outline.lineTo(p[0], p[1]);
    }
    if (flag("closed", false)) {
      outline.closePath();
      g.setColor(colorAt("color", 0, Color.lightGray));
      g.fill(outline);
    }
    if (flag("connected", true)) {
      g.setColor(colorAt("linecolor", 0, Color.black));
      g.draw(outline);
    }
  }
}
