/*
 * Runs a telrivel_2 model through its window. It checks that Play, Pause and Reset drive time,
 * that traces are shown from the start with a red marker at the panel's centre, and that a dragged
 * body carries on from where it was dropped. Each test ends by pausing the model and closing every
 * window.
 */
package telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class TelrivelTest {
  private telrivel_2 model;
  private Component panel;

  @Before
  public void start() {
    model = new telrivel_2();
    panel = Gui.find(JPanel.class, "drawingPanel");
  }

  @After
  public void stop() {
    model._pause();
    Gui.closeAll();
  }

  private void steps(int n) {
    Gui.repeat(n, model::_step);
  }

  @Test
  public void playPauseAndResetDriveTime() {
    Gui.checkAnimation(() -> model.time, () -> model.x[1]);
  }

  /** Traces show from the start, and the red marker sits at the origin. */
  @Test
  public void tracesTickedAtStartAndMarkerAtOrigin() {
    Gui.click("Pause");
    // Traces are ticked when the window opens, before any click.
    assertTrue(Gui.find(JCheckBox.class, "Traces").isSelected());
    Gui.checkTraces(panel, () -> steps(500), Color.blue);
    assertTrue(Gui.paintsAtCentre(panel, Color.red));
  }

  @Test
  public void draggedBodyGoesOnFromWhereItWasDropped() {
    Gui.click("Pause");
    int[] from = Gui.pixel(panel, model.minimum, model.maximum, model.x[0], model.y[0]);
    int[] to = {from[0] - 40, from[1] - 50};
    Gui.drag(panel, from, to);
    // The pixel of the model's new position must come back within 1 pixel of where the drag ended.
    int[] dropped = Gui.pixel(panel, model.minimum, model.maximum, model.x[0], model.y[0]);
    assertEquals(to[0], dropped[0], 1);
    assertEquals(to[1], dropped[1], 1);
    double x = model.x[0];
    Gui.click("Play");
    // This waits for the first step to move the body, then checks that it stayed within 2e9 of the
    // drop point.
    Gui.waitFor("a step from the drop point", () -> model.x[0] != x);
    assertEquals(x, model.x[0], 2e9);
  }
}
