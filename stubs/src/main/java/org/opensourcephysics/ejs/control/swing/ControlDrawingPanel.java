// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.drawables.ControlSet;

/**
 * A 2D drawing panel over [minimumX, maximumX] x [minimumY, maximumY], y up, that draws its children
 * in the order they were added. A visible child with enabled true can be dragged with the mouse.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  private final List<ControlSet> drawables = new ArrayList<>();
  private ControlSet dragged;
  private int draggedIndex;

  public ControlDrawingPanel() {
    component = new JPanel() {
      @Override
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        ControlDrawingPanel.this.draw((Graphics2D) g);
      }
    };
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        for (int k = drawables.size() - 1; k >= 0 && dragged == null; k--) {
          ControlSet drawable = drawables.get(k);
          if (!drawable.flag("visible", true) || !drawable.flag("enabled", false)) continue;
          draggedIndex = drawable.hit(ControlDrawingPanel.this, e.getX(), e.getY());
          if (draggedIndex >= 0) dragged = drawable;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (dragged == null) return;
        double[] world = toWorld(e.getX(), e.getY());
        dragged.moveTo(draggedIndex, world[0], world[1]);
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        dragged = null;
      }
    };
    component.addMouseListener(mouse);
    component.addMouseMotionListener(mouse);
  }

  @Override
  public void addChild(ControlElement child) {
    drawables.add((ControlSet) child);
  }

  @Override
  public void update() {
    component.repaint();
  }

  /** The pixel of a world point; z is not used in 2D. */
  public double[] toPixel(double x, double y, double z) {
    return new double[] {
        (x - number("minimumX", -1)) / (number("maximumX", 1) - number("minimumX", -1)) * component.getWidth(),
        component.getHeight() - (y - number("minimumY", -1)) / (number("maximumY", 1) - number("minimumY", -1)) * component.getHeight()};
  }

  protected double[] toWorld(int px, int py) {
    return new double[] {
        number("minimumX", -1) + px * (number("maximumX", 1) - number("minimumX", -1)) / component.getWidth(),
        number("minimumY", -1) + (component.getHeight() - py) * (number("maximumY", 1) - number("minimumY", -1)) / component.getHeight()};
  }

  protected void draw(Graphics2D g) {
    for (ControlSet drawable : drawables) {
      if (drawable.flag("visible", true)) drawable.draw(g, this);
    }
  }
}
