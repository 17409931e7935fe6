package vecteur1;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * vecteur1Simulation is the Simulation created by Easy Java Simulations (EJS). Modify as desired.
 */
class vecteur1Simulation extends Simulation {

  public vecteur1Simulation(vecteur1_2 _model, String _name, Frame _frame, URL _codebase) {
    setCodebase(_codebase);

    // The model is set before the view is built, because the view constructor reads it back
    // through getModel.
    setModel(_model);
    _model._simulation = this;
    _model._view = new vecteur1View(this, _name, _frame);
    setView(_model._view);

    setFPS(25);
    setAutoplay(true);
    reset();
  }

}
