package pelsatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class PelsatroTest {
  private pelsatro_2 model;
  private Component panel;

  @Before
  public void start() {
    model = new pelsatro_2();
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

  /** After a step, noref is 3 and the positions are shown as they are. */
  private void checkCentreOfMassFrame() {
    model._pause();
    steps(1);
    assertEquals(3, model.noref);
    assertArrayEquals(model.x, model.xrel, 0);
    assertArrayEquals(model.y, model.yrel, 0);
  }

  @Test
  public void playPauseAndResetDriveTime() {
    Gui.checkAnimation(() -> model.time, () -> model.x[0]);
  }

  @Test
  public void tracesShowOnlyWhileTicked() {
    Gui.click("Pause");
    steps(1);
    Gui.checkTraces(panel, () -> steps(700), Color.magenta);
  }

  /** At start and after Reset, "Centre de masse" is selected and the positions are shown as they are. */
  @Test
  public void startsAndRestartsInTheCentreOfMassFrame() {
    assertTrue(Gui.find(JRadioButton.class, "Centre de masse").isSelected());
    checkCentreOfMassFrame();
    Gui.click("Reset");
    checkCentreOfMassFrame();
  }

  /** Each observer keeps its body at the centre; "Centre de masse" shows the positions as they are. */
  @Test
  public void observerKeepsItsBodyAtTheCentre() {
    Gui.click("Soleil");
    Gui.click("Pause");
    steps(1);
    assertEquals(2, model.noref);
    // The cross covers the Sun's centre, so this looks just above it.
    assertTrue(Gui.paints(panel, panel.getWidth() / 2, panel.getHeight() / 2 - 4, Color.yellow));
    Gui.click("Terre");
    steps(1);
    assertTrue(Gui.paintsAtCentre(panel, Color.cyan));
    Gui.click("Jupiter");
    steps(1);
    assertEquals(0, model.xrel[0], 0);
    assertTrue(Gui.paintsAtCentre(panel, Color.magenta));
    Gui.click("Centre de masse");
    checkCentreOfMassFrame();
  }

  /** In Jupiter's frame its force and acceleration arrows start where it is drawn, at the centre. */
  @Test
  public void arrowsStartAtTheBodiesAsDrawn() {
    Gui.click("Jupiter");
    Gui.click("Pause");
    assertTrue(model._setVariables("forcesvis=true"));
    assertTrue(Gui.paintsAtCentre(panel, Color.green));
    assertTrue(model._setVariables("forcesvis=false;accvis=true"));
    assertTrue(Gui.paintsAtCentre(panel, Color.pink));
  }

  /** In Jupiter's frame the cross sits at minus Jupiter's position, where the centre of mass is. */
  @Test
  public void centreOfMassCrossFollowsTheFrame() {
    Gui.click("Jupiter");
    Gui.click("Pause");
    steps(1);
    assertEquals(-model.x[0], model.cmxrel, 0);
    int[] cross = Gui.pixel(panel, model.minimum, model.maximum, model.cmxrel, model.cmyrel);
    assertTrue(Gui.paints(panel, cross[0], cross[1], Color.red));
  }
}
