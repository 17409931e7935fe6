// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * Traces of the points (x, y): each update records them, then skips skippoints updates (also
 * after a clear); each trace keeps its maxpoints newest points, joined when connected.
 */
public class ControlTraceSet extends ControlSet {
  private final List<ArrayDeque<double[]>> traces = new ArrayList<>();
  private int skip;

  @Override
  public void update() {
    if (skip-- > 0) return;
    skip = (int) number("skippoints", 0);
    for (int i = 0; i < count(); i++) {
      if (traces.size() <= i) traces.add(new ArrayDeque<>());
      traces.get(i).addLast(new double[] {at("x", i, 0), at("y", i, 0), at("z", i, 0)});
      if (traces.get(i).size() > number("maxpoints", Integer.MAX_VALUE)) traces.get(i).removeFirst();
    }
  }

  @Override
  public void clear() {
    traces.clear();
    skip = (int) number("skippoints", 0);
  }

  @Override
  public void draw(Graphics2D g, ControlDrawingPanel panel) {
    for (int i = 0; i < traces.size() && i < count(); i++) {
      g.setColor(colorAt("linecolor", i, Color.BLACK));
      Path2D.Double line = new Path2D.Double();
      for (double[] point : traces.get(i)) {
        double[] p = panel.toPixel(point[0], point[1], point[2]);
        if (!flag("connected", true)) g.fill(new Rectangle2D.Double(p[0], p[1], 1, 1));
        else if (line.getCurrentPoint() == null) line.moveTo(p[0], p[1]);
        else line.lineTo(p[0], p[1]);
      }
      g.draw(line);
    }
  }
}
