package pelsatro;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

@SuppressWarnings("all")
public class pelsatro_2 implements Model {

	// Variable declaration
	public pelsatroSimulation _simulation = null;
	public pelsatroView _view = null;
	public pelsatro_2 _model = this;

	public int numBodies = 3;
	public double[] mass;
	public double[] radius;
	public double[] x;
	public double[] y;
	public double[] xrel;
	public double[] yrel;
	public double[] vx;
	public double[] vy;
	public double[] ax;
	public double[] ay;
	public double[] fx;
	public double[] fy;
	public Object[] color;
	public double time = 0.0;
	public double dt = 7200.0;
	public double G = 6.673e-11;
	public double minimum = -2.3e+11;
	public double maximum = 230000000000.0;
	public boolean forcesvis = false;
	public boolean accvis = false;
	public int noref = 0;
	public double cmx;
	public double cmy;
	public double cmvx;
	public double cmvy;
	public Object cmcolor = null;
	public double taille = 10000000000.0;
	public double massetotale;
	public double cmxrel;
	public double cmyrel;

	/**
	 * Constructor for the model without a view name, frame or codebase.
	 **/
	public pelsatro_2() {
		this(null,null,null);
	}

	/**
	 * Constructor for the model with a given view and frame. It creates the simulation class.
	 **/
	public pelsatro_2(String _view, Frame _frame, URL _codebase) {
		_simulation = new pelsatroSimulation(this,_view,_frame,_codebase);
		this._view = (pelsatroView)_simulation.getView();
	}

	/**
	 * Main. Creates the model and its simulation.
	 **/
	public static void main(String[] args) {
		new pelsatro_2();
	}

	/**
	 * Gets the information in the model.
	 **/
	public static String getInfo(String _name) {
		if (_name.equals("numBodies")) return "Three bodies: Sun, Earth and Moon";
		if (_name.equals("mass")) return "The masses of the bodies";
		if (_name.equals("radius")) return "The radii (in real coordinates)";
		if (_name.equals("x")) return "The X positions";
		if (_name.equals("y")) return "The Y positions";
		if (_name.equals("xrel")) return "";
		if (_name.equals("yrel")) return "";
		if (_name.equals("vx")) return "The X component of the velocities";
		if (_name.equals("vy")) return "The Y component of the velocities";
		if (_name.equals("ax")) return "";
		if (_name.equals("ay")) return "";
		if (_name.equals("fx")) return "";
		if (_name.equals("fy")) return "";
		if (_name.equals("color")) return "";
		if (_name.equals("time")) return "The time (in seconds)";
		if (_name.equals("dt")) return "The increment for the time in each evolution step (in seconds)";
		if (_name.equals("G")) return "The universal gravitational constant";
		if (_name.equals("minimum")) return "The minimum expected coordinate";
		if (_name.equals("maximum")) return "The maximum expected coordinate";
		if (_name.equals("forcesvis")) return "";
		if (_name.equals("accvis")) return "";
		if (_name.equals("noref")) return "";
		if (_name.equals("cmx")) return "";
		if (_name.equals("cmy")) return "";
		if (_name.equals("cmvx")) return "";
		if (_name.equals("cmvy")) return "";
		if (_name.equals("cmcolor")) return "";
		if (_name.equals("taille")) return "";
		if (_name.equals("massetotale")) return "";
		if (_name.equals("cmxrel")) return "";
		if (_name.equals("cmyrel")) return "";
		if (_name.equals("changeRef(int)")) return "Universal gravitational law";
		return "";
	}

	/**
	 * Rate of change of x: the x velocity
	 **/
	private double __evolution10(int _index, double time, double [] currentX, double [] currentY, double [] currentVX, double [] currentVY) {
		return currentVX[_index];
	}

	/**
	 * Rate of change of y: the y velocity
	 **/
	private double __evolution11(int _index, double time, double [] currentX, double [] currentY, double [] currentVX, double [] currentVY) {
		return currentVY[_index];
	}

	/**
	 * Rate of change of vx: the x acceleration
	 **/
	private double __evolution12(int _index, double time, double [] currentX, double [] currentY, double [] currentVX, double [] currentVY) {
		// Acceleration F/m; forceX also stores fx and ax for this index as a side effect.
		return forceX(_index,currentX,currentY)/mass[_index];
	}

	/**
	 * Rate of change of vy: the y acceleration
	 **/
	private double __evolution13(int _index, double time, double [] currentX, double [] currentY, double [] currentVX, double [] currentVY) {
		return forceY(_index,currentX,currentY)/mass[_index];
	}

	/**
	 * This method clears all messages in the view
	 **/
	public void _clearMessages() {
		_view.clearMessages();
	}

	/**
	 * This method calls the initialize method in the view
	 **/
	public void _clearView() {
		_view.initialize();
	}

	/**
	 * Midpoint (second order Runge-Kutta) step of the equations of motion
	 **/
	private void _evolution1() {
		// Step 1: state at half the time step
		final int numpoints0=x.length;
		double [] x1=new double[numpoints0];
		final int numpoints1=y.length;
		double [] y1=new double[numpoints1];
		final int numpoints2=vx.length;
		double [] vx1=new double[numpoints2];
		final int numpoints3=vy.length;
		double [] vy1=new double[numpoints3];
		// Half-step state built from derivatives at the start of the step. Every stage reads the
		// old arrays, so no update leaks into another body's force.
		for(int _index=0; _index<numpoints0; _index++) x1[_index]=x[_index]+dt*__evolution10(_index,time,x,y,vx,vy)/2.0;
		for(int _index=0; _index<numpoints1; _index++) y1[_index]=y[_index]+dt*__evolution11(_index,time,x,y,vx,vy)/2.0;
		for(int _index=0; _index<numpoints2; _index++) vx1[_index]=vx[_index]+dt*__evolution12(_index,time,x,y,vx,vy)/2.0;
		for(int _index=0; _index<numpoints3; _index++) vy1[_index]=vy[_index]+dt*__evolution13(_index,time,x,y,vx,vy)/2.0;
		// Step 2
		double [] x2=new double[numpoints0];
		double [] y2=new double[numpoints1];
		double [] vx2=new double[numpoints2];
		double [] vy2=new double[numpoints3];
		// Derivatives taken at the midpoint state, at time t+dt/2.
		for(int _index=0; _index<numpoints0; _index++) x2[_index]=__evolution10(_index,time+(dt)/2.0,x1,y1,vx1,vy1);
		for(int _index=0; _index<numpoints1; _index++) y2[_index]=__evolution11(_index,time+(dt)/2.0,x1,y1,vx1,vy1);
		for(int _index=0; _index<numpoints2; _index++) vx2[_index]=__evolution12(_index,time+(dt)/2.0,x1,y1,vx1,vy1);
		for(int _index=0; _index<numpoints3; _index++) vy2[_index]=__evolution13(_index,time+(dt)/2.0,x1,y1,vx1,vy1);
		// Step 3
		// The full step starts again from the old state but uses the midpoint slopes, giving
		// second-order accuracy.
		for(int _index=0; _index<numpoints0; _index++) x[_index]=x[_index]+dt*x2[_index];
		for(int _index=0; _index<numpoints1; _index++) y[_index]=y[_index]+dt*y2[_index];
		for(int _index=0; _index<numpoints2; _index++) vx[_index]=vx[_index]+dt*vx2[_index];
		for(int _index=0; _index<numpoints3; _index++) vy[_index]=vy[_index]+dt*vy2[_index];
		// Advance the time
		time=time+dt;
	}

	/**
	 * Computes the positions relative to the chosen reference body
	 **/
	public void _evolution2() {
		// 0 to 2 selects a body as origin; 3 or more keeps the centre-of-mass frame. A negative
		// noref throws here.
		if(noref<3) {
			for(int _index=0; _index<numBodies; _index++) xrel[_index]=(x[_index]-x[noref]);
			for(int _index=0; _index<numBodies; _index++) yrel[_index]=(y[_index]-y[noref]);
			// This is cmx - x[noref] with cmx at 0: after initialization the centre of mass stays
			// at the origin, because total momentum is zero.
			cmxrel=(-x[noref]);
			cmyrel=(-y[noref]);
		}
		else {
			for(int _index=0; _index<numBodies; _index++) xrel[_index]=(x[_index]);
			for(int _index=0; _index<numBodies; _index++) yrel[_index]=(y[_index]);
			cmxrel=(cmx);
			cmyrel=(cmy);
		}
	}

	/**
	 * This method gets the Simulation value of the given variable
	 **/
	public String _getVariables(String _names) {
		return _simulation.getVariable(_names);
	}

	/**
	 * Initialization method
	 **/
	public void _initialization1() {
		mass[0]=9e+27;
		radius[0]=10000000000.0;
		x[0]=1.9e+11;
		y[0]=0.0;
		vx[0]=0.0;
		vy[0]=7000.0;
		color[0]=Color.magenta;
		mass[1]=6e+24;
		radius[1]=6000000000.0;
		x[1]=70000000000.0;
		y[1]=0.0;
		vx[1]=0.0;
		vy[1]=12000.0;
		color[1]=Color.cyan;
		mass[2]=1.99e+29;
		radius[2]=15000000000.0;
		x[2]=0.0;
		y[2]=0.0;
		vx[2]=0.0;
		vy[2]=0.0;
		color[2]=Color.yellow;

		// Total is 9e27 + 6e24 + 1.99e29 = 2.08006e29 kg.
		massetotale=0.0;
		for(int i=0;i<numBodies;i++)
			massetotale=massetotale+mass[i];

		cmx=0.0;
		for(int i=0;i<numBodies;i++)
			cmx=cmx+mass[i]*x[i];
		// With the values above, cmx = (9e27*1.9e11 + 6e24*7e10)/2.08006e29, about 8.22e9 m.
		cmx=cmx/massetotale;

		cmy=0.0;
		for(int i=0;i<numBodies;i++)
			cmy=cmy+mass[i]*y[i];
		cmy=cmy/massetotale;

		cmvx=0.0;
		for(int i=0;i<numBodies;i++)
			cmvx=cmvx+mass[i]*vx[i];
		cmvx=cmvx/massetotale;

		cmvy=0.0;
		for(int i=0;i<numBodies;i++)
			cmvy=cmvy+mass[i]*vy[i];
		// cmvy = (9e27*7000 + 6e24*12000)/2.08006e29, about 303 m/s; the system would drift
		// without the shift below.
		cmvy=cmvy/massetotale;

		// Moves the system into the centre-of-mass frame: zero total momentum, centre of mass at
		// the origin.
		for(int i=0;i<numBodies;i++) {
			vx[i]=vx[i]-cmvx;
			vy[i]=vy[i]-cmvy;
			x[i]=x[i]-cmx;
			y[i]=y[i]-cmy;
		}
		// These are never recomputed. The zero values stay correct only because the shift above
		// left no net momentum.
		cmx=0.0; cmy=0.0; cmvx=0.0; cmvy=0.0;
		// The centre-of-mass frame, which the "Centre de masse" button that starts selected shows.
		// This replaces the 0 set in reset.
		noref=3;
	}

	/**
	 * This method simply calls the simulation initialize method
	 **/
	public void _initialize() {
		_simulation.initialize();
	}

	/**
	 * This method gets the Simulation state
	 **/
	public boolean _isPaused() {
		return _simulation.isPaused();
	}

	/**
	 * This method gets the Simulation state
	 **/
	public boolean _isPlaying() {
		return _simulation.isPlaying();
	}

	/**
	 * This method pauses the running simulation
	 **/
	public void _pause() {
		_simulation.pause();
	}

	/**
	 * This method starts the simulation
	 **/
	public void _play() {
		_simulation.play();
	}

	/**
	 * This method prints a message in the PlainText output stream
	 **/
	public void _print(String _message) {
		_view.print(_message);
	}

	/**
	 * This method prints a blank line in the PlainText output stream
	 **/
	public void _println() {
		_view.println();
	}

	/**
	 * This method prints a message in the PlainText output stream
	 **/
	public void _println(String _message) {
		_view.println(_message);
	}

	/**
	 * This method reads the simulation states
	 **/
	public boolean _readState(String _filename) {
		return _simulation.readState(_filename);
	}

	/**
	 * This method simply calls the simulation reset method
	 **/
	public void _reset() {
		_simulation.reset();
	}

	/**
	 * This method calls the initialize method in the view but it does not clear any messages
	 **/
	public void _resetView() {
		_view.initialize();
	}

	/**
	 * This method saves the simulation states
	 **/
	public boolean _saveState(String filename) {
		return _simulation.saveState(filename);
	}

	/**
	 * This method sets the desired delay in the simulation
	 **/
	public void _setDelay(int _millis) {
		_simulation.setDelay(_millis);
	}

	/**
	 * This method sets the desired frames per second in the simulation
	 **/
	public void _setFPS(int _fps) {
		_simulation.setFPS(_fps);
	}

	/**
	 * This method sets the Simulation state
	 **/
	public boolean _setVariables(String _values) {
		return _simulation.setVariables(_values);
	}

	/**
	 * This method sets the Simulation state
	 **/
	public boolean _setVariables(String _names,String _values,String _separator) {
		return _simulation.setVariables(_names,_values,_separator);
	}

	/**
	 * This method performs a single step of the simulation
	 **/
	public void _step() {
		_simulation.step();
	}

	/**
	 * Changes the reference body and restarts the display
	 **/
	public  void changeRef(int i) {
		// Pausing keeps the reference from changing between the integration and the
		// relative-position pass of a running step. The positions are shown in the new frame at
		// once, the view is cleared so the new frame starts fresh, and only a running simulation
		// runs on.
		boolean playing=_isPlaying();
		_pause();
		noref=i;
		_evolution2();
		 _clearView();
		if(playing) _play();
	}

	/**
	 * Method forceX
	 **/
	public  double forceX(int i, double[] x, double[] y) {
		double sum=0.0;

		for(int j=0;j<numBodies;j++) {
			if(j!=i) {
				// The cubed distance: dx=3, dy=4 gives 25^(3/2) = 125.
				// Two bodies at the same point make it zero, and the sum becomes infinite or NaN.
				double dist3=Math.pow((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]),3.0/2.0);
				// G*m_i*m_j/r^2 times the unit component dx/r; mass[i] cancels again when the
				// caller divides by it.
				sum=sum+G*mass[j]*mass[i]*(x[j]-x[i])/dist3;
			}
		}
		// A side effect on shared arrays: each Runge-Kutta stage overwrites these, so after a step
		// they hold the force at the last evaluated state, the midpoint one.
		fx[i]=sum;
		ax[i]=sum/mass[i];
		return sum;
	}

	/**
	 * Method forceY
	 **/
	public  double forceY(int i, double[] x, double[] y) {
		double sum=0.0;

		for(int j=0;j<numBodies;j++) {
			if(j!=i) {
				// Same cubed distance as in forceX.
				double dist3=Math.pow((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]),3.0/2.0);
				sum=sum+G*mass[j]*mass[i]*(y[j]-y[i])/dist3;
			}
		}
		// Like forceX, this records the force of whatever state it was last called with.
		fy[i]=sum;
		ay[i]=sum/mass[i];
		return sum;
	}

	/**
	 * Returns the simulation class
	 **/
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * Returns the main view
	 **/
	public View getView() {
		return _view;
	}

	/**
	 * Runs the initialization code
	 **/
	public void initialize() {
		_initialization1();
	}

	/**
	 * Resets all variables to their initial values
	 **/
	public void reset() {
		// Every array is sized by numBodies, but _evolution2 and _initialization1 assume exactly
		// three bodies.
		numBodies=3;
		mass=new double[numBodies];
		radius=new double[numBodies];
		x=new double[numBodies];
		for(int i=0;i<numBodies;i++)
			x[i]=0.0;
		y=new double[numBodies];
		for(int i=0;i<numBodies;i++)
			y[i]=0.0;
		xrel=new double[numBodies];
		for(int i=0;i<numBodies;i++)
			xrel[i]=0.0;
		yrel=new double[numBodies];
		for(int i=0;i<numBodies;i++)
			yrel[i]=0.0;
		vx=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			vx[i]=0.0;
		vy=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			vy[i]=0.0;
		ax=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			ax[i]=0.0;
		ay=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			ay[i]=0.0;
		fx=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			fx[i]=0.0;
		fy=new double[numBodies];

		for(int i=0;i<numBodies;i++)
			fy[i]=0.0;
		// Left holding nulls here; the colours are filled in by _initialization1.
		color=new Object[numBodies];

		time=0.0;
		dt=7200.0;
		G=6.673e-11;
		minimum=-2.3e+11;
		maximum=230000000000.0;
		forcesvis=false;
		accvis=false;
		noref=0;
		taille=10000000000.0;
	}

	/**
	 * Performs one step (evolution) in the simulation
	 **/
	public synchronized void step() {
		// The integration runs first, so the relative positions shown come from the new state.
		_evolution1();
		_evolution2();
	}

	/**
	 * Update method does nothing
	 **/
	public void update() {}

}
