// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** An image from the class path (image), drawn sizex*scalex by sizey*scaley world units, centred on (x, y). */
public class ControlImage extends ControlSet {
  private Image image;

  @Override
  protected void changed(String property, Object value) {
    if (!property.equals("image")) return;
    URL resource = Thread.currentThread().getContextClassLoader().getResource((String) value);
    if (resource == null) System.err.println("No image on the class path: " + value);
    image = resource == null ? null : new ImageIcon(resource).getImage();
  }

  @Override
  public void draw(Graphics2D g, ControlDrawingPanel panel) {
    if (image == null) return;
    Rectangle2D box = box(panel, 0);
    g.drawImage(image, (int) box.getX(), (int) box.getY(), (int) box.getWidth(), (int) box.getHeight(), null);
  }
}
