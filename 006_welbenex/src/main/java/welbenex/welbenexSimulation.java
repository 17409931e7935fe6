/*
 * Links a welbenex_2 model and a new welbenexView to this simulation and stores both back into the
 * model, then sets 25 frames per second, autoplay and a reset.
 */
package welbenex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class welbenexSimulation extends Simulation {
  public welbenexSimulation (welbenex_2 _model, String _vName, Frame _frame, URL _codebase) {
    super();
    // Set the codebase, model, and view
    setCodebase(_codebase);
    setModel (_model);
    _model._simulation = this;
    _model._view = new welbenexView (this, _vName, _frame);
    setView (_model._view);
    // Set simulation parameters
    setFPS(25);
    setAutoplay(true);
    reset();
  }
}
