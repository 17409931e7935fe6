/*
 * Simulates three bodies under mutual Newtonian gravity in a plane and exposes its state as public
 * fields that telrivelView reads and writes by name. Constructing it builds a telrivelSimulation,
 * which creates the view, and the view's constructor calls reset() to allocate the per-body
 * arrays. initialize() fills masses, radii, colours and starting positions and velocities. Each
 * step() advances all bodies by one midpoint-method step of dt seconds. The underscore methods
 * forward play, pause, reset, state and printing requests to the simulation or view.
 */
package telrivel;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

public class telrivel_2 implements Model {


/** _simulation controlled by this _model */
public telrivelSimulation _simulation = null;
/** _view controlled by this _model */
public telrivelView _view = null;
/** Reference to this _model */
public telrivel_2 _model = this;

// Model variables
	public int numBodies = 3;
	/**
	 * Parallel arrays indexed by body, 0 to numBodies-1, allocated in reset(). With G in SI units,
	 * masses are in kilograms and positions in metres.
	 */
	public double[] mass, radius, x, y, vx, vy; // 2D real variables
	public Object[] color;
	public double time = 0;
	/**
	 * Each step covers 7200 s, two hours, so 12 steps advance time by one day (86400 s).
	 */
	public double dt = 7200;
	public double G = 6.673e-11;
	/**
	 * These bounds also fix the drawing panel's axes.
	 */
	public double minimum = -200e9;
	public double maximum = 200e9;

// Private functions for velocity and acceleration for 2D
	private double derivativeX(int i, double t, double[] xs, double[] ys, double[] vxs, double[] vys) {
		return vxs[i] ;
	}
	
  /**
   * The derivative helpers ignore t and the position arrays; the rate of change of position is
   * just the velocity passed in.
   */
  private double derivativeY(int i, double t, double[] xs, double[] ys, double[] vxs, double[] vys) {
		return vys[i] ;
	}
	/**
	 * Force depends only on positions. Dividing by this model's mass[i] turns it into
	 * acceleration, so a zero mass[i] gives an infinite or NaN result.
	 */
	private double accelerationX(int i, double t, double[] xs, double[] ys, double[] vxs, double[] vys) {
		return forceX(i, xs, ys)/mass[i] ;
	}
	private double accelerationY(int i, double t, double[] xs, double[] ys, double[] vxs, double[] vys) {
		return forceY(i, xs, ys)/mass[i] ;
	}


/** Constructor */
public telrivel_2 (String _simulationName, Frame _frame, URL _codebase) {
	// The simulation's constructor already sets _view; reading it back here yields the same
	// object.
	_simulation = new telrivelSimulation(this,_simulationName,_frame,_codebase);
	_view = (telrivelView) _simulation.getView();
}

/** Constructor with default name */
public telrivel_2 () {
	// Passes a null name, frame and codebase through to the simulation.
	this(null,null,null);
}

/** Reset the _model */
public void reset () {
	// numBodies is always forced back to 3 here, and every array is rebuilt with that length. mass
	// and radius start at zero and color at null until initialize() fills them.
	numBodies = 3;
	mass = new double[numBodies];
	radius = new double[numBodies];
	x = new double[numBodies];
		for (int z = 0;z<numBodies;z++) {
			x[z] = 0;
		}
	y = new double[numBodies];
		for (int z = 0;z<numBodies;z++) {
			y[z] = 0;
		}
	vx = new double[numBodies];
		for (int z = 0;z<numBodies;z++) {
			vx[z] = 0;
		}
	vy = new double[numBodies];
		for (int z = 0;z<numBodies;z++) {
			vy[z] = 0;
		}
	color = new Object[numBodies];
	time = 0;
	dt = 7200;
	G = 6.673e-11;
	minimum = -200e9;
	maximum = 200e9;
}



public void update () {
}


/**
 * Sums G*m1*m2*dx/r^3 over every other body, which is G*m1*m2/r^2 times the x part of the unit
 * vector toward it. For dx=3 and dy=4, r^2=25 and denom=125, so the factor is 3/125 =
 * (1/25)*(3/5). The loop runs to numBodies, so every array must hold at least that many entries.
 */
public double forceX(int m1, double [] xx, double[] yy) {
	double retorno =0; 
	for (int m2 =0; m2<numBodies; m2++){
	if(m2!=m1){
		// If two bodies share a position, dx and denom are both 0 and the term is NaN.
		double denom = Math.pow(((xx[m2]-xx[m1])*(xx[m2]-xx[m1])+(yy[m2]-yy[m1])*(yy[m2]-yy[m1])),1.5);
		retorno += (G*mass[m2]*mass[m1]*(xx[m2]-xx[m1]))/denom; 								
	}
	}
	return (retorno);
}

/**
 * Same sum as forceX, but with the y offset in the numerator.
 */
public double forceY(int m1, double [] xx, double[] yy) {
	double retorno =0; 
	for (int m2 =0; m2<numBodies; m2++){
		if(m2!=m1){
			double denom = Math.pow(((xx[m2]-xx[m1])*(xx[m2]-xx[m1])+(yy[m2]-yy[m1])*(yy[m2]-yy[m1])),1.5);
			retorno += (G*mass[m2]*mass[m1]*(yy[m2]-yy[m1]))/denom;								
		}
	}
	return (retorno);
}
  

/**
 * Holds the model's monitor for the whole step, so other synchronized calls on this model cannot
 * run mid-step.
 */
synchronized public void step ()  {
	evolve();
}

/**
 * Midpoint (second-order Runge-Kutta) step. First take a half step from the current state using
 * its slopes, then evaluate the slopes at that midpoint, then take the full step from the original
 * state using the midpoint slopes. Array sizes come from each array's length, not from numBodies.
 */
private void evolve(){
	double k0x[] = new double [x.length];
	double l0x[]= new double [x.length];
	double k0y[] = new double [y.length];
	double l0y[]= new double [y.length];
	double k0vx[] = new double [vx.length];
	double l0vx[]= new double [vx.length];
	double k0vy[] = new double [vy.length];
	double l0vy[]= new double [vy.length];
	
	// These four loops read only the current x, y, vx and vy, so their order does not matter. For
	// example, vx = 1e4 with dt = 7200 moves the half-step x by 3.6e7.
	for(int j=0; j<x.length; j++){l0x[j] = (x[j] + dt*derivativeX(j,time,x,y,vx,vy)/2);} 
	for(int j=0; j<y.length; j++){l0y[j] = (y[j] + dt*derivativeY(j,time,x,y,vx,vy)/2);} 
	for(int j=0; j<vx.length; j++){l0vx[j] = (vx[j] + dt*accelerationX(j,time,x,y,vx,vy)/2);} 
	for(int j=0; j<vy.length; j++){l0vy[j] = (vy[j] + dt*accelerationY(j,time,x,y,vx,vy)/2);} 
		
	// Midpoint slopes are computed entirely from the l0 arrays. The current state is not touched
	// yet.
	for(int j=0;j<x.length; j++){k0x[j] = derivativeX(j,time+dt/2,l0x,l0y,l0vx,l0vy);}
	for(int j=0;j<y.length; j++){k0y[j] = derivativeY(j,time+dt/2,l0x,l0y,l0vx,l0vy);}
	for(int j=0;j<vx.length; j++){k0vx[j] = accelerationX(j,time+dt/2,l0x,l0y,l0vx,l0vy);}
	for(int j=0;j<vy.length; j++){k0vy[j] = accelerationY(j,time+dt/2,l0x,l0y,l0vx,l0vy);}
	
	// The state is overwritten only after all k0 slopes exist. Writing x earlier would change the
	// positions that the midpoint accelerations are based on.
	for(int j=0; j<x.length; j++) {x[j] = x[j] + dt * k0x[j];}
	for(int j=0; j<y.length; j++) {y[j] = y[j] + dt * k0y[j];}
	for(int j=0; j<vx.length; j++) {vx[j] = vx[j] + dt * k0vx[j];}
	for(int j=0; j<vy.length; j++) {vy[j] = vy[j] + dt * k0vy[j];}

	
	// Time advances once per step, after all bodies have moved.
	time += dt;
}

   

/**
 * Writes into the arrays that reset() allocated, so reset() must run first. y and vx stay 0 for
 * every body, so all three start on the x axis moving along y.
 */
public void _initialization1(){
	mass[0] = 1.e28;
		radius[0] = 1.e10;
		 x[0] = 1.5e11;
		 vy[0] = 8.e3;
		// m0 magenta
		 color[0] = Color.MAGENTA;
	
		mass[1] =  5.97e24;
		radius[1] = 6.e9;
		x[1] = 5.e10;
		vy[1] = 1.5e4;
		// m1 blue	
		color[1] = Color.BLUE;
	
		mass[2] = 1.99e29;
		radius[2] = 1.5e10;
		vy[2] = -4.e2;	// m2 yellow
		color[2] = Color.YELLOW;
		
		// With x[2] still at the 0 left by reset, this gives -(1.5e39 + 2.985e35)/2.09006e29,
		// about -7.18e9.
		x[2] = - ( mass[0]*x[0] + mass[1]*x[1] + mass[2]*x[2] ) / ( mass[0] + mass[1] + mass[2]);
		// This overwrites the -4e2 set above. It evaluates to -(8e31 + 8.955e28)/2.09006e29, about
		// -383.
		vy[2] = - ( mass[0]*vy[0] + mass[1]*vy[1] ) / ( mass[0] + mass[1] + mass[2]);
}



/**
 * Fills the starting state, relying on the arrays created by reset().
 */
public void initialize () {
	_initialization1();
}

/** Sets variables to given values */
public boolean _setVariables(String _variables) {
	return _simulation.setVariables(_variables);
}

/** Sets values and types */
public boolean _setVariables(String _names, String _values, String _delimiter) {
	return _simulation.setVariables(_names,_values,_delimiter);
}

/** Gets a variable */
public String _getVariables(String _names) {
	return _simulation.getVariable(_names);
}

/** Initializes the _simulation */
public void _initialize () {
	_simulation.initialize();
}

/** Whether the _model is playing */
public boolean _isPlaying () { return _simulation.isPlaying(); }

/** Whether the _model is paused */
public boolean _isPaused () { return _simulation.isPaused(); }

/** Resets the _simulation */
public void _reset () {
	_simulation.reset();
}

/** Steps the _model */
public void _step () {
	_simulation.step();
}

/** Starts playing */
public void _play () {
	_simulation.play();
}

/** Pauses */
public void _pause () {
	_simulation.pause();
}

/** Saves the _model state */
public boolean _saveState (String _name) {
	return _simulation.saveState(_name);
}

/** Restores the _model state */
public boolean _readState (String _name) {
	return _simulation.readState(_name);
}

/** Sets the time delay */
public void _setDelay (int _delay) {
	_simulation.setDelay(_delay);
}

/** Sets the frames per second */
public void _setFPS(int _fps) {
	_simulation.setFPS(_fps);
}

/** Clears the messages */
public void _clearMessages () {
	_view.clearMessages();
}

/** Prints a report on the standard output */
public void _println (String _message) {
	_view.println(_message);
}

/** Prints on the standard output */
public void _println () {
	_view.println();
}

/** Prints a report on the standard output */
public void _print (String _message) {
	_view.print(_message);
}

/** Resets the view */
public void _resetView () {
	_view.initialize();
}

/** Clears the view */
public void _clearView () {
	_view.initialize();
}

/** Gets the simulation enclosed by this _model */
public Simulation getSimulation () {
	return _simulation;
}

/** Gets the view for this _model */
public View getView() {
	return _view;
}

/** Gets the information for a given variable */
public static String getInfo(String _variable) {
	// Returns the description for a known variable name and an empty string for any other name. A
	// null argument throws NullPointerException.
	if(_variable.equals("numBodies")) return "Three bodies: Sun, Earth and Moon";
	if(_variable.equals("mass")) return "The masses of the bodies";
	if(_variable.equals("radius")) return "The radii (in real coordinates)";
	if(_variable.equals("x")) return "The X positions";
	if(_variable.equals("y")) return "The Y positions";
	if(_variable.equals("vx")) return "The X component of the velocities";
	if(_variable.equals("vy")) return "The Y component of the velocities";
	if(_variable.equals("color")) return "A different color for each body";
	if(_variable.equals("time")) return "The time (in seconds)";
	if(_variable.equals("dt")) return "The increment for the time in each evolution step (in seconds)";
	if(_variable.equals("G")) return "The universal gravitational constant";
	if(_variable.equals("minimum")) return "The minimum expected coordinate";
	if(_variable.equals("maximum")) return "The maximum expected coordinate";
	return "";
}

public static void main (String[] _args) {
	// Construction alone starts everything: the simulation builds the view, resets, and autoplays.
	new telrivel_2();
}

} // End of class

// End of file
