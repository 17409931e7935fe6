/*
 * Wires a telrivel_2 model to this simulation and a new telrivelView, then resets it, autoplaying
 * at 25 frames per second. setModel must come before the view, whose constructor calls getModel().
 */
package telrivel;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

class telrivelSimulation extends Simulation {

	public telrivelSimulation (telrivel_2 _model, String _name, Frame _frame, URL _codebase) {
		super();
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		_model._view = new telrivelView(this,_name,_frame);
		setView (_model._view);
		setFPS(25);
		setAutoplay(true);
		reset();
	}

}
