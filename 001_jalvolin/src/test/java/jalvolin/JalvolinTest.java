/*
 * Drives a jalvolin_2 model through its window. Each test builds a fresh model, finds the panel
 * named "drawingPanel", clicks controls by their labels, then checks the model's fields and the
 * colours painted on that panel. After each test the model is paused and every window is closed.
 */
package jalvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class JalvolinTest {
  private jalvolin_2 model;
  private Component panel;

  @Before
  public void start() {
    model = new jalvolin_2();
    // The panel is looked up only after the model is built, because building the model is what
    // opens its window.
    panel = Gui.find(JPanel.class, "drawingPanel");
  }

  @After
  public void stop() {
    model._pause();
    Gui.closeAll();
  }

  @Test
  public void playPauseAndResetDriveTime() {
    Gui.checkAnimation(() -> model.time, () -> model.x[1]);
  }

  @Test
  public void tracesOfEarthAndMoonShowOnlyWhileTicked() {
    // Pausing first means only the test's own steps move the model, so the trace check sees the
    // pixels that exactly those 1000 steps add.
    Gui.click("Pause");
    model._step();
    Gui.checkTraces(panel, () -> Gui.repeat(1000, model::_step), Color.cyan, Color.lightGray);
  }

  /** Each observer keeps its body at the centre; a switch unticks Traces. */
  @Test
  public void observerKeepsItsBodyAtTheCentre() {
    Gui.click("Traces");
    Gui.click("Terre");
    // Choosing "Terre" does two things: it sets noref to 1, and it unticks Traces in both the
    // model and the checkbox.
    assertEquals(1, model.noref);
    assertFalse(model.traces);
    assertFalse(Gui.find(JCheckBox.class, "Traces").isSelected());
    // This waits for a step taken in the new frame, where body 1 sits at the origin while body 0
    // does not.
    Gui.waitFor("a step in the Earth's frame", () -> model.xrel[1] == 0 && model.yrel[1] == 0 && model.xrel[0] != 0);
    assertTrue(Gui.paintsAtCentre(panel, Color.cyan));
    // The Sun's force arrow starts where the Sun is drawn.
    Gui.click("Pause");
    assertTrue(model._setVariables("forcesvis=true"));
    // The Sun's pixel is computed with the same minimum and maximum that scale the panel.
    int[] sun = Gui.pixel(panel, model.minimum, model.maximum, model.xrel[0], model.yrel[0]);
    assertTrue(Gui.paints(panel, sun[0], sun[1], Color.green));
    Gui.click("Soleil");
    Gui.waitFor("a step in the Sun's frame", () -> model.xrel[0] == 0 && model.yrel[0] == 0 && model.xrel[1] != 0);
    assertTrue(Gui.paintsAtCentre(panel, Color.yellow));
  }

  /** Reset goes back to the Sun's frame, and its button with it. */
  @Test
  public void resetSelectsTheSunAgain() {
    Gui.click("Terre");
    Gui.click("Reset");
    assertEquals(0, model.noref);
    // The button's selection is read on the event thread.
    assertTrue(Gui.edt(() -> Gui.find(JRadioButton.class, "Soleil").isSelected()));
    assertFalse(Gui.edt(() -> Gui.find(JRadioButton.class, "Terre").isSelected()));
  }
}
