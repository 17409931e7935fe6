package pelsatro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * The simulation that connects the model with its view.
 **/
@SuppressWarnings("all")
class pelsatroSimulation extends Simulation {

	/**
	 * Class constructor
	 **/
	public pelsatroSimulation(pelsatro_2 model, String _view, Frame _frame, URL codebase) {
		// Set before the view is built, so the model already points at this simulation.
		setCodebase(codebase);
		setModel(model);
		model._simulation = this;
		model._view = new pelsatroView(this,_view,_frame);
		setView(model._view);
		setFPS(25);
		setAutoplay(true);
		reset();
	}

}
