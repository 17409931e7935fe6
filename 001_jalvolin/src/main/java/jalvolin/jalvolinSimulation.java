/*
 * Links a jalvolin_2 model to a new jalvolinView, runs at 25 frames per second with autoplay on,
 * and resets once both are linked.
 */
package jalvolin;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class jalvolinSimulation extends Simulation {
  public jalvolinSimulation(jalvolin_2 _model, String _view, Frame _frame, URL _codebase) {
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new jalvolinView(this, _view, _frame));
    setFPS(25);
    setAutoplay(true);
    reset();
  }
}
