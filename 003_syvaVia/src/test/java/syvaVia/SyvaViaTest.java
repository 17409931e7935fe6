/*
 * Runs SyvaVia through its window, paused from the start, and steps it through its simulation.
 * Each step runs the model's step and update and then the view's update. The tests check the
 * traces, the force and acceleration arrows, the centre-of-mass cross, dragging a body, that the
 * centre of mass holds, and that the Sun–Jupiter forces are equal and opposite.
 */
package syvaVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class SyvaViaTest {
  private SyvaVia model;
  private Component panel;

  @Before
  public void start() {
    model = new SyvaVia();
    panel = Gui.find(JPanel.class, "drawingPanel");
    // The simulation's constructor ends with a reset that plays because autoplay is set, so each
    // test pauses first.
    Gui.click("Pause");
  }

  @After
  public void stop() {
    model._pause();
    Gui.closeAll();
  }

  private void steps(int n) {
    // Stepping through _simulation rather than model.step also refreshes the view after each step.
    Gui.repeat(n, model._simulation::step);
  }

  private double[] centreOfMass() {
    // The centre of mass is recomputed from the arrays, since the model's cmx and cmy are set to 0
    // at initialization and never updated.
    double mx = 0, my = 0, m = 0;
    for (int i = 0; i < model.numBodies; i++) {
      mx += model.mass[i] * model.x[i];
      my += model.mass[i] * model.y[i];
      m += model.mass[i];
    }
    return new double[] {mx / m, my / m};
  }

  @Test
  public void playPauseAndResetDriveTime() {
    Gui.click("Play");
    Gui.checkAnimation(() -> model.time, () -> model.x[0]);
  }

  @Test
  public void tracesShowOnlyWhileTicked() {
    Gui.checkTraces(panel, () -> steps(1000), Color.cyan);
  }

  /** Green arrows along the forces, pink ones along the accelerations, each while its box is ticked. */
  @Test
  public void forceAndAccelerationArrows() {
    steps(1);
    // Both boxes start unticked, so neither arrow colour is painted.
    assertEquals(0, Gui.pixels(panel, Color.green) + Gui.pixels(panel, Color.pink));
    Gui.click("Forces");
    assertTrue(model.forcesvis);
    int[] jupiter = Gui.pixel(panel, model.minimum, model.maximum, model.x[0], model.y[0]);
    // The force is scaled by 1e-14 only to get a point along the arrow. Jupiter starts at positive
    // x with the Sun near the origin, so the tip lies further left.
    int[] tip = Gui.pixel(panel, model.minimum, model.maximum, model.x[0] + model.fx[0] * 1e-14, model.y[0] + model.fy[0] * 1e-14);
    assertTrue("the force on Jupiter points to the Sun", tip[0] < jupiter[0] - 10);
    assertTrue(Gui.paints(panel, (jupiter[0] + tip[0]) / 2, (jupiter[1] + tip[1]) / 2, Color.green));
    Gui.click("Accélérations");
    assertTrue(Gui.pixels(panel, Color.pink) > 10);
    Gui.click("Forces");
    Gui.click("Accélérations");
    assertEquals(0, Gui.pixels(panel, Color.green) + Gui.pixels(panel, Color.pink));
  }

  @Test
  public void centreOfMassCrossAtCmxCmy() {
    // Initialization leaves cmx and cmy at 0, so the cross is expected at the origin.
    int[] cross = Gui.pixel(panel, model.minimum, model.maximum, model.cmx, model.cmy);
    assertTrue(Gui.paints(panel, cross[0], cross[1], Color.red));
  }

  /** A body dropped elsewhere goes on moving from there. */
  @Test
  public void draggedBodyGoesOnFromWhereItWasDropped() {
    int[] from = Gui.pixel(panel, model.minimum, model.maximum, model.x[0], model.y[0]);
    int[] to = {from[0] - 60, from[1] + 80};
    Gui.drag(panel, from, to);
    double[] dropped = {model.x[0], model.y[0]};
    assertEquals(Gui.pixel(panel, model.minimum, model.maximum, dropped[0], dropped[1])[0], to[0], 1);
    assertEquals(Gui.pixel(panel, model.minimum, model.maximum, dropped[0], dropped[1])[1], to[1], 1);
    double time = model.time;
    steps(1);
    assertEquals(time + model.dt, model.time, 0);
    // One step of 7200 s at about 7000 m/s moves Jupiter about 5e7 m, well inside the 1e9
    // tolerance.
    assertEquals(dropped[0], model.x[0], 1e9);
    assertEquals(dropped[1], model.y[0], 1e9);
    assertTrue(model.x[0] != dropped[0] || model.y[0] != dropped[1]);
  }

  @Test
  public void midpointStepKeepsTheCentreOfMass() {
    double[] before = centreOfMass();
    steps(500);
    double[] after = centreOfMass();
    assertEquals(before[0], after[0], 10);
    assertEquals(before[1], after[1], 10);
  }

  /** With the Earth's mass set aside, the Sun and Jupiter pull each other equally and oppositely. */
  @Test
  public void sunAndJupiterPullEachOtherOppositely() {
    // With mass[1] at 0, the Earth's terms vanish from forceX and forceY. Each call also
    // overwrites fx, fy, ax and ay for that body. The pull is about G·9e27·1.99e29/(1.9e11)² ≈
    // 3.3e24 N, so the 1e10 tolerance is tiny in comparison.
    model.mass[1] = 0;
    assertEquals(-model.forceX(0, model.x, model.y), model.forceX(2, model.x, model.y), 1e10);
    assertEquals(-model.forceY(0, model.x, model.y), model.forceY(2, model.x, model.y), 1e10);
    assertTrue(model.forceX(2, model.x, model.y) > 1e23);
  }
}
