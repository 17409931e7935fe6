/*
 * Builds the runner for a SyvaVia model by linking the model and its view, then resetting it at 25
 * frames per second so it plays on its own.
 */
package syvaVia;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Simulation;

/**
 * The simulation that connects the model with its view.
 **/
class SyvaViaSimulation extends Simulation {

	public SyvaViaSimulation(SyvaVia model, String _view, Frame _frame, URL codebase) {
		setCodebase(codebase);
		setModel(model);
		model._simulation = this;
		model._view = new SyvaViaView(this,_view,_frame);
		setView(model._view);
		setFPS(25);
		setAutoplay(true);
		// Comes last because reset needs the model and view, and it starts playing only because
		// autoplay is already set.
		reset();
	}

}
