/*
 * Checks what a model class offers a caller, through a jalvolin_2 instance. The checks cover
 * stepping and resetting, saving and reading its state, setting and getting variables as text, the
 * animation speed, the message area, clearing the view and the variable descriptions. Each test
 * starts from a fresh model and ends by pausing it and closing every window.
 */
package jalvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ejstest.Gui;

/** What a model class offers a caller, through jalvolin_2 as main builds it. */
public class ModelApiTest {
  /**
   * Each test gets fresh files in a folder that is removed after the test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private jalvolin_2 model;

  @Before
  public void start() {
    model = new jalvolin_2();
  }

  @After
  public void stop() {
    model._pause();
    Gui.closeAll();
  }

  /**
   * Counts steps by how far time moves during a real-time wait. For example, if dt is 1800 and
   * time rises by 9000, that is 9000/1800 = 5 steps. Rounding absorbs small floating-point
   * differences.
   */
  private int stepsIn(long millis) {
    double time = Gui.edt(() -> model.time);
    Gui.pause(millis);
    return (int) Math.round((Gui.edt(() -> model.time) - time) / model.dt);
  }

  @Test
  public void drivesTheSimulation() {
    // The reset and the read of x[1] run in one event-thread task, so no step can fall between
    // them.
    double startX = Gui.edt(() -> {
      model._reset();
      return model.x[1];
    });
    model._pause();
    assertTrue(model._isPaused());
    assertFalse(model._isPlaying());
    double time = model.time;
    model._step();
    // One step moves time by exactly dt, with zero tolerance.
    assertEquals(time + model.dt, model.time, 0);
    assertTrue(model.x[1] != startX);
    model._initialize();
    assertEquals(startX, model.x[1], 0);
    model._play();
    assertTrue(model._isPlaying());
    Gui.waitFor("a step", () -> model.time > time + model.dt);
    // After the reset, the model is still playing, because it was playing before.
    model._reset();
    assertTrue(model._isPlaying());
  }

  @Test
  public void savedStateComesBack() throws IOException {
    model._pause();
    Gui.repeat(10, model::_step);
    File file = folder.newFile();
    assertTrue(model._saveState(file.getPath()));
    // The saved file holds name=value lines, and time is written as Java's text for a double.
    assertTrue(Files.readString(file.toPath()).contains("time=" + model.time + "\n"));
    double time = model.time;
    // Copies are kept because the arrays compared later may be the same ones the model goes on
    // changing.
    double[] x = model.x.clone(), vy = model.vy.clone();
    Gui.repeat(10, model::_step);
    assertTrue(model._readState(file.getPath()));
    assertEquals(time, model.time, 0);
    assertArrayEquals(x, model.x, 0);
    assertArrayEquals(vy, model.vy, 0);
  }

  @Test
  public void variablesAsText() {
    model._pause();
    assertTrue(model._setVariables("dt=3600;noref=1"));
    assertEquals(3600, model.dt, 0);
    assertEquals(1, model.noref);
    model._step();
    Component panel = Gui.find(JPanel.class, "drawingPanel");
    assertTrue(Gui.paintsAtCentre(panel, Color.cyan));
    assertTrue(model._setVariables("dt;G", "1800;6.7e-11", ";"));
    assertEquals(6.7e-11, model.G, 0);
    assertEquals("1800.0", model._getVariables("dt"));
    assertEquals("1800.0;1", model._getVariables("dt;noref"));
  }

  /** An unknown name, a value that doesn't parse or a file that can't be read answer false and change nothing. */
  @Test
  public void badNamesValuesAndFilesChangeNothing() throws IOException {
    model._pause();
    // Each call fails as a whole. The reasons are an unknown name, a value that is not a number,
    // 1.5 for an int, a two-item list whose length differs from x, and one value for two names.
    assertFalse(model._setVariables("dt=1;nope=2"));
    assertFalse(model._setVariables("dt=abc"));
    assertFalse(model._setVariables("noref=1.5"));
    assertFalse(model._setVariables("x=1,2"));
    assertFalse(model._setVariables("dt;G", "1", ";"));
    // dt is still 1800, so the valid "dt=1" in the first call was not applied.
    assertEquals(1800, model.dt, 0);
    assertEquals(0, model.noref);
    assertNull(model._getVariables("dt;nope"));
    double time = model.time;
    assertFalse(model._readState(new File(folder.getRoot(), "missing").getPath()));
    File file = folder.newFile();
    Files.writeString(file.toPath(), "time=5\nnope=1\n");
    assertFalse(model._readState(file.getPath()));
    assertEquals(time, model.time, 0);
    // The folder itself is a directory, so it can't be written as a file.
    assertFalse(model._saveState(folder.getRoot().getPath()));
  }

  @Test
  public void delayAndFramesPerSecondSetTheSpeed() {
    // A delay of 200 ms allows about 5 steps a second, under the bound of 8. Later, 25 frames a
    // second means 40 ms, or about 25 steps, over the bound of 12. The first short count in each
    // case lets the new timing take hold.
    model._setDelay(200);
    stepsIn(300);
    assertTrue(stepsIn(1000) <= 8);
    model._setFPS(25);
    stepsIn(100);
    assertTrue(stepsIn(1000) >= 12);
  }

  @Test
  public void messagesShowAndClear() {
    model._println("x");
    model._print("y");
    model._println();
    JTextArea messages = Gui.find(JTextArea.class, "messages");
    // _print adds no line break; the _println() after it ends the line.
    assertEquals("x\ny\n", Gui.edt(messages::getText));
    model._clearMessages();
    assertEquals("", Gui.edt(messages::getText));
  }

  @Test
  public void clearViewClearsTheTraces() {
    model._pause();
    model._step();
    Component panel = Gui.find(JPanel.class, "drawingPanel");
    int earth = Gui.pixels(panel, Color.cyan);
    Gui.click("Traces");
    Gui.repeat(1000, model::_step);
    assertTrue(Gui.pixels(panel, Color.cyan) > earth + 20);
    Gui.act(model::_clearView);
    // Clearing the view brings the cyan count back near what the single Earth showed before the
    // traces.
    assertTrue(Gui.pixels(panel, Color.cyan) < earth + 10);
  }

  @Test
  public void describesItsVariables() {
    // getInfo is static and answers by variable name.
    assertEquals("The masses of the bodies", jalvolin_2.getInfo("mass"));
    assertEquals("The X positions", jalvolin_2.getInfo("x"));
  }
}
