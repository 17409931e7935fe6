// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control;

import java.awt.Frame;

import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

/** The control a generated view extends: the value table plus the actions it offers its elements. */
public class EjsControl extends GroupControl {
  private final Simulation simulation;

  /** The view name and the frame are not used: the elements make their own windows. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Action apply("name"): the model field takes the control's value. */
  public void apply(String variable) {
    ((View) this).read(variable);
  }

  /** Action updateAfterModelAction(): derived values and the Play/Pause states follow a user's action at once. */
  public void updateAfterModelAction() {
    simulation.getModel().update();
    ((View) this).update();
  }

  public void print(String text) {
    throw new UnsupportedOperationException("print");
  }

  public void println(String text) {
    throw new UnsupportedOperationException("println");
  }

  public void println() {
    throw new UnsupportedOperationException("println");
  }

  public void clearMessages() {
    throw new UnsupportedOperationException("clearMessages");
  }
}
