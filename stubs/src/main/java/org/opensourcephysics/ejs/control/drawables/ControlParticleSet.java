// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** Filled circles of size sizex*scalex by sizey*scaley world units, centred on (x, y), in color. */
public class ControlParticleSet extends ControlSet {
  @Override
  public void draw(Graphics2D g, ControlDrawingPanel panel) {
    for (int i = 0; i < count(); i++) {
      Rectangle2D box = box(panel, i);
      g.setColor(colorAt("color", i, Color.BLUE));
      g.fill(new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
    }
  }

  /** The topmost element within 3 pixels of the point, or -1. */
  @Override
  public int hit(ControlDrawingPanel panel, int px, int py) {
    for (int i = count() - 1; i >= 0; i--) {
      Rectangle2D box = box(panel, i);
      box.setRect(box.getX() - 3, box.getY() - 3, box.getWidth() + 6, box.getHeight() + 6);
      if (box.contains(px, py)) return i;
    }
    return -1;
  }
}
