package vecteur1;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

/**
 * vecteur1 is the Model created by Easy Java Simulations (EJS). Modify as desired.
 */
public class vecteur1_2 implements Model {
  public vecteur1Simulation _simulation=null;
  public vecteur1View       _view=null;
  /**
   * The model refers to itself under the name the generated code uses.
   */
  public vecteur1_2      _model=this;

  // Model variables
  public double origine = 0.0 /* initial value */;
  public double ax = 1.0 /* initial value */;
  public double ay = 0.0 /* initial value */;
  public double az = 0.0 /* initial value */;
  public double bx = 0.0 /* initial value */;
  public double by = 1.0 /* initial value */;
  public double bz = 0.0 /* initial value */;
  public double cx;
  public double cy;
  public double cz;
  public int nbpoints = 4 /* initial value */;
  public double []sx;
  public double []sy;
  public double []sz;
  /**
   * d is a small offset added to some vertex coordinates of the parallelogram. At 0.01 it is one
   * percent of the axis half-range of 1.
   */
  public double d = 0.01 /* initial value */;
  public Object CouleurA = null /* initial value */;
  public Object CouleurB = null /* initial value */;
  public Object CouleurC = null /* initial value */;

   // Constructor
   public vecteur1_2() {
     // The no-argument form passes a null name, frame and codebase on to the simulation.
     this (null, null, null);
   }

   public vecteur1_2(String _name, Frame _frame, URL _codebase) {
     // Building the simulation also builds the view, and the view constructor resets the model, so
     // the fields and arrays are set when this returns.
     _simulation = new vecteur1Simulation(this, _name, _frame, _codebase);
     _view = (vecteur1View) _simulation.getView();
   }

  public Simulation getSimulation() {
    return _simulation;
  }

  public View getView() {
    return _view;
  }

  public void _initialize() {
    _simulation.initialize();
  }

  public void initialize() {
    _initialization1();
  }

  public void _initialization1() {

  }

  public void _reset() {
    _simulation.reset();
  }

  /**
   * nbpoints is set to 4 before the arrays are allocated, because _constraints1 writes indices 0
   * to 3 of each.
   */
  public void reset() {
      origine = 0.0; //origine
      ax = 1.0; //abcisse a
      ay = 0.0; //ordonnée a
      az = 0.0; //z a
      bx = 0.0; //abcisse b
      by = 1.0; //ordonnée b
      bz = 0.0; //z b
      nbpoints = 4; //nombres de points
      sx = new double[nbpoints]; //abcisses du parallelogramme
      sy = new double[nbpoints]; //ordonnées du parallelogramme
      sz = new double[nbpoints]; //z du parallélogramme
      d = 0.01; //petit décalage des sommets du parallélogramme
  }

  public void _resetView() {
    _view.initialize();
  }

  /**
   * C = A x B. With the reset values A=(1,0,0) and B=(0,1,0): cx = 0*0-1*0 = 0, cy = 0*0-1*0 = 0
   * and cz = 1*1-0*0 = 1, so C=(0,0,1).
   */
  public void _constraints1() {
    cx = ay*bz-by*az;
    cy = az*bx-ax*bz;
    cz = ax*by-ay*bx;
      // The vertices run 0, A, A+B, B around the parallelogram, with some coordinates shifted by
      // d. With the reset values they are (0.01,0.01,0.01), (1,0.01,0.01), (1,1,0) and
      // (0.01,1,0.01).
      sx[0] = d; //abcisse du sommet 0
      sy[0] = d; //ordonnée du sommet 0
      sz[0] = d; //z du sommet 0
      sx[1] = ax; //abcisse du sommet 1
      sy[1] = ay+d; //ordonnée du sommet 1
      sz[1] = az+d; //z du sommet 1
      sx[2] = ax+bx; //abcisse du sommet 2
      sy[2] = ay+by; //ordonnée du sommet 2
      sz[2] = az+bz; //z du sommet 2
      sx[3] = bx+d; //abcisse du sommet 3
      sy[3] = by; //ordonnée du sommet 3
      sz[3] = bz+d; //z du sommet 3
  }

  /**
   * Recomputes C and the parallelogram vertices from the current A and B.
   */
  public void update() {
    _constraints1();
  }

  /**
   * Nothing evolves in time, so the step has no body.
   */
  public synchronized void step() { // start of step method
  }

  public void _clearView() {
    _view.initialize();
  }

  public void _clearMessages() {
    _view.clearMessages();
  }

  public void _pause() {
    _simulation.pause();
  }

  public void _play() {
    _simulation.play();
  }

  public boolean _saveState(String _name) {
    return _simulation.saveState(_name);
  }

  public boolean _readState(String _name) {
    return _simulation.readState(_name);
  }

  public boolean _setVariables(String _name) {
    return _simulation.setVariables(_name);
  }

  public boolean _setVariables(String _name, String _values, String _separator) {
    return _simulation.setVariables(_name, _values, _separator);
  }

  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }

  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }

  public void _step() {
    _simulation.step();
  }

  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  public void _println(String _message) {
    _view.println(_message);
  }

  public void _println() {
    _view.println();
  }

  public void _print(String _message) {
    _view.print(_message);
  }

  public String _getVariables(String _name) {
    return _simulation.getVariable(_name);
  }

  /**
   * Returns the description of the given model variable
   * @return the description, always empty here
   */
  public static String getInfo(String _name) {
      // A null name throws NullPointerException from equals.
      if (_name.equals("origine")) return ("");
      if (_name.equals("ax")) return ("");
      if (_name.equals("ay")) return ("");
      if (_name.equals("az")) return ("");
      if (_name.equals("bx")) return ("");
      if (_name.equals("by")) return ("");
      if (_name.equals("bz")) return ("");
      if (_name.equals("cx")) return ("");
      if (_name.equals("cy")) return ("");
      if (_name.equals("cz")) return ("");
      if (_name.equals("nbpoints")) return ("");
      if (_name.equals("sx")) return ("");
      if (_name.equals("sy")) return ("");
      if (_name.equals("sz")) return ("");
      if (_name.equals("d")) return ("");
      if (_name.equals("CouleurA")) return ("");
      if (_name.equals("CouleurB")) return ("");
      if (_name.equals("CouleurC")) return ("");
      return ("");
  }

  /**
   * Main method
   */
  public static void main(String[] args) {
    new vecteur1_2();
  }
}
