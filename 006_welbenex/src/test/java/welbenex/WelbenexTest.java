package welbenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class WelbenexTest {
  private welbenex_2 model;
  private Component panel;

  @Before
  public void start() {
    model = new welbenex_2();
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
    Gui.checkAnimation(() -> model.time, () -> model.x[0]);
  }

  @Test
  public void tracesShowOnlyWhileTicked() {
    Gui.click("Pause");
    steps(1);
    Gui.checkTraces(panel, () -> steps(3000), Color.magenta);
  }

  /**
   * "Vous" adds the drift of the centre of mass, the other observers keep their point at the centre;
   * back to "Vous", the drift goes on from where it would be.
   */
  @Test
  public void observerKeepsItsPointAtTheCentre() {
    Gui.click("Pause");
    steps(2);
    assertEquals(3, model.noref);
    assertEquals(model.x[0] + model.cmxrel, model.xrel[0], 1e8);
    assertTrue(model.cmyrel > 0);
    Gui.click("Grosse étoile");
    steps(2);
    assertTrue(Gui.paintsAtCentre(panel, Color.yellow));
    Gui.click("Companion");
    steps(2);
    assertTrue(Gui.paintsAtCentre(panel, Color.magenta));
    // The companion's force arrow starts where the companion is drawn.
    assertTrue(model._setVariables("forcesvis=true"));
    assertTrue(Gui.paintsAtCentre(panel, Color.green));
    assertTrue(model._setVariables("forcesvis=false"));
    Gui.click("Centre de masse");
    steps(2);
    assertArrayEquals(model.x, model.xrel, 1e8);
    assertTrue(Gui.paintsAtCentre(panel, Color.red));
    Gui.click("Vous");
    steps(2);
    assertEquals(model.cmvyrel * model.time, model.cmyrel, 1);
    assertEquals(model.x[0] + model.cmxrel, model.xrel[0], 1e8);
  }

  /** The window shows while ticked; each slider move starts the system again from its value. */
  @Test
  public void initialConditionsRestartTheSystem() {
    Gui.click("Cond. Initiales");
    Frame window = Gui.find(Frame.class, "conditions_initiales");
    Gui.click("Pause");
    steps(50);
    JSlider speed = Gui.find(JSlider.class, "Vx du companion = 0 m/s");
    Gui.act(() -> speed.setValue(750));
    assertEquals(5000, model.vx1ini, 1e-9);
    // The companion starts again at x = 120e9 with vx = 5000 m/s less the drift of the centre of mass.
    assertEquals(120e9, model.x[0] + model.cmxrel, 1);
    assertEquals(5000 - 5000 * 0.5 / 1.5, model.vx[0], 1e-6);
    Gui.find(JSlider.class, "Vx du companion = 5000 m/s");
    Gui.click("Cond. Initiales");
    assertFalse(Gui.edt(window::isShowing));
  }

  @Test
  public void centreOfMassCrossAtItsPlace() {
    Gui.click("Pause");
    steps(2);
    int[] cross = Gui.pixel(panel, model.minimum, model.maximum, model.cmxrel, model.cmyrel);
    assertTrue(Gui.paints(panel, cross[0], cross[1], Color.red));
  }
}
