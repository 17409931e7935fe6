/*
 * Models three bodies moving in a plane under their mutual Newtonian gravity, with all state held
 * in public arrays indexed by body. reset() sizes and zeroes the arrays and restores default
 * parameters. _initialization1() fills in masses, radii, positions, velocities and colours, then
 * moves everything into the centre-of-mass frame. Each step() first derives display coordinates
 * relative to a chosen reference, then advances positions and velocities by one midpoint
 * integration step of dt seconds, using forceX and forceY divided by mass. changeRef switches the
 * reference while the run is paused, and the remaining underscore methods forward to the
 * simulation or its view.
 */
package jalvolin;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

public class jalvolin_2 implements Model {

  public jalvolinSimulation _simulation = null;
  public jalvolinView _view = null;
  public jalvolin_2 _model = this;



  /**
   * reset() allocates every per-body array with this length, and the force and coordinate loops
   * run up to it, so it has to match the array lengths.
   */
  public int numBodies = 3;
  public double mass[];
    
  public double radius[];
    
  public double x[];
  public double y[];
  public double xrel[];
  public double yrel[];
  public double vx[];
  public double vy[];
  public double ax[];
  public double ay[];
  public double fx[];
  public double fy[];
  public Object color[];
    
  public double time = 0.0;
  /**
   * Seconds per integration step; 1800 s gives 48 steps per simulated day.
   */
  public double dt = 1800.0;
  public double G = 6.673e-11;
  public double minimum = -2E11;
  public double maximum = 2E11;
  public boolean forcesvis = false;
  public boolean accvis = false;
  /**
   * Index of the body used as origin for xrel, yrel, cmxrel and cmyrel. 0 to 2 picks a body, 3 or
   * more keeps absolute coordinates, and a negative value makes _evolution1 index out of bounds.
   */
  public int noref = 0;
  public boolean traces = false;
  public boolean oldtraces;
  public double cmx;
  public double cmy;
  public double cmvx;
  public double cmvy;
  public Object cmcolor = null;
  public double taille = 6E9;
  public double massetotale;
  public double cmxrel;
  public double cmyrel;
  /**
   * Factor applied to the offset of body 2 from body 1 when computing xMoon and yMoon.
   */
  public double magnify = 6;
  public double xMoon, yMoon;

  private double __evolution20(int i, double time, double [] x, double [] y, double [] vx, double [] vy) {
    return vx[i];
  }
  
  private double __evolution21(int i, double time, double [] x, double [] y, double [] vx, double [] vy) {
    return vy[i];
  }
  
  private double __evolution22(int i, double time, double [] x, double [] y, double [] vx, double [] vy) {
    // Acceleration is force over mass, evaluated at the positions passed in rather than the
    // fields, so the integrator can supply its half-step arrays.
    return forceX(i, x, y) / mass[i];
  }
  
  private double __evolution23(int i, double time, double [] x, double [] y, double [] vx, double [] vy) {
    return forceY(i, x, y) / mass[i];
  }
  
  /**
   * _clearMessages and the other one-line underscore methods below forward directly to _view or
   * _simulation, which are set during construction.
   */
  public void _clearMessages() {
    _view.clearMessages();
  }
  
  public void _clearView() {
    _view.initialize();
  }
  
  public void _constraints1() {
  }
  
  public void _evolution1() {
    // With a body as reference, every position is shifted by that body's position, so the
    // reference body sits at 0,0. The centre of mass, which _initialization1 places at the origin,
    // then appears at minus the reference position.
    if ((noref < 3)) {
      for (int i = 0; (i < numBodies); i++) {
        {
          xrel[i] = (x[i] - x[noref]);
          yrel[i] = (y[i] - y[noref]);
        }
      }
      cmxrel = (-x[noref]);
      cmyrel = (-y[noref]);
    } else {
      // Otherwise positions are shown as stored, and the centre of mass is shown at cmx, cmy.
      for (int i = 0; (i < numBodies); i++) {
        {
          xrel[i] = x[i];
          yrel[i] = y[i];
        }
      }
      cmxrel = cmx;
      cmyrel = cmy;
    }
    // Body 2's offset from body 1 is scaled by magnify. At the start that x offset is 3.3E9, so
    // with magnify 6 xMoon lies 1.98E10 beyond xrel[1].
    xMoon = xrel[1] + (xrel[2] - xrel[1]) * magnify;
    yMoon = yrel[1] + (yrel[2] - yrel[1]) * magnify;
  }
  
  // Midpoint (second-order Runge-Kutta) integration step
  private void _evolution2() {
    double []	_x1 = new double [x.length];
    double []	_x2 = new double [x.length];
    
    double []	_y1 = new double [y.length];
    double []	_y2 = new double [y.length];
    
    double []	_vx1 = new double [vx.length];
    double []	_vx2 = new double [vx.length];
    
    double []	_vy1 = new double [vy.length];
    double []	_vy2 = new double [vy.length];
    
    // Half step: every coordinate is Euler-advanced by dt/2 using derivatives of the current
    // state. The results go into separate arrays, so x, y, vx and vy stay unchanged while all four
    // sets are computed.
    for (int i = 0; (i<x.length); i++) _x1[i] = x[i] + dt*__evolution20(i,time,x,y,vx,vy)/2.;
    for (int i = 0; (i<y.length); i++) _y1[i] = y[i] + dt*__evolution21(i,time,x,y,vx,vy)/2.;
    for (int i = 0; (i<vx.length); i++) _vx1[i] = vx[i] + dt*__evolution22(i,time,x,y,vx,vy)/2.;
    for (int i = 0; (i<vy.length); i++) _vy1[i] = vy[i] + dt*__evolution23(i,time,x,y,vx,vy)/2.;
    
    // Derivatives at the midpoint state; the velocity derivatives use forces from the half-step
    // positions.
    for (int i = 0; (i<x.length); i++) _x2[i] = __evolution20(i,time + dt/2., _x1,_y1,_vx1,_vy1);
    for (int i = 0; (i<y.length); i++) _y2[i] = __evolution21(i,time + dt/2., _x1,_y1,_vx1,_vy1);
    for (int i = 0; (i<vx.length); i++) _vx2[i] = __evolution22(i,time + dt/2., _x1,_y1,_vx1,_vy1);
    for (int i = 0; (i<vy.length); i++) _vy2[i] = __evolution23(i,time + dt/2., _x1,_y1,_vx1,_vy1);
    
    // The full step applies the midpoint derivatives to the original state. For example, x[i]
    // moves by dt times the half-step velocity _vx1[i].
    for (int i = 0; (i<x.length); i++) x[i] += dt*_x2[i];
    for (int i = 0; (i<y.length); i++) y[i] += dt*_y2[i];
    for (int i = 0; (i<vx.length); i++) vx[i] += dt*_vx2[i];
    for (int i = 0; (i<vy.length); i++) vy[i] += dt*_vy2[i];
    time += dt;    
  }
  
  public String _getVariables(String _vars) {
    return _simulation.getVariable(_vars);
  }
  
  
  public void _initialization1() {
    // Body 0 starts at rest at the origin. Bodies 1 and 2 start on the x axis moving along +y,
    // with body 2 3.3E9 m farther out and 11300 m/s faster than body 1.
    mass[0] = 1.99E30;
    radius[0] = 2E10;
    x[0] = 0.0;
    y[0] = 0.0;
    vx[0] = 0.0;
    vy[0] = 0.0;
color[0] = java.awt.Color.yellow;
    mass[1] = 6.0E27;
    radius[1] = 1.0E10;
    x[1] = 1.5E11;
    y[1] = 0.0;
    vx[1] = 0.0;
    vy[1] = 28000.0;
    color[1] = java.awt.Color.cyan;
    mass[2] = 7.35E22;
    radius[2] = 4.0E9;
    x[2] = (1.5E11 + 3.3E9);
    y[2] = 0.0;
    vx[2] = 0;
    vy[2] = (28000 + 11300);
    color[2] = java.awt.Color.blue;

    // The total mass, about 1.996E30 kg for these values, is the divisor for all four
    // centre-of-mass averages below.
    massetotale = 0;
    { int p;
      for (p = 0;(p < numBodies);p++)
      {
         massetotale += mass[p];
      } }
    cmx = 0;
    {
      for (int k = 0;(k < numBodies);k++)
         cmx+=mass[k] * x[k];
         // This division runs once, after the loop, on the finished weighted sum.
         cmx/=massetotale;
    }
    cmy = 0;
    {
      for (int k = 0;(k < numBodies);k++)
         cmy+=mass[k] * y[k];
         cmy/=massetotale;
    }
    cmvx = 0;
    {
      for (int k = 0;(k < numBodies);k++)
         cmvx+=mass[k] * vx[k];
         cmvx/=massetotale;
    }
    // Worked example: cmvy = (6.0E27*28000 + 7.35E22*39300)/1.996E30, about 84 m/s. After the
    // shift below, body 0 moves at about -84 m/s in y and the total momentum is zero.
    cmvy = 0;
    {
      for (int k = 0;(k < numBodies);k++)
         cmvy+=mass[k] * vy[k];
         cmvy/=massetotale;
    }
    {
      // Shifting every body by the centre-of-mass position and velocity puts that centre at the
      // origin and at rest. That is why cmx through cmvy are set to 0 afterwards and serve as the
      // frame centre when noref is 3 or more.
      for (int i = 0;(i < numBodies);i++)
       {
        vx[i]-= cmvx;
        vy[i]-= cmvy;
        x[i]-= cmx;
        y[i]-= cmy;
       }
    }
    cmx = 0;
    cmy = 0;
    cmvx = 0;
    cmvy = 0;
    // Body 0 becomes the initial reference frame.
    noref = 0;
  }
  
  public void _initialize() {
    _simulation.initialize();
  }
  
  public boolean _isPaused() {
    return _simulation.isPaused();
  }
  
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }
  
  public void _pause() {
    _simulation.pause();
  }
  
  public void _play() {
    _simulation.play();
  }
  
  public void _print(String _text) {
    _view.print(_text);
  }
  
  public void _println() {
    _view.println();
  }
  
  public void _println(String _text) {
    _view.println(_text);
  }
  
  public boolean _readState(String _fname) {
    return _simulation.readState(_fname);
  }
  
  
  public void _reset() {
    _simulation.reset();
  }
  
  public void _resetView() {
    _view.initialize();
  }
  
  public boolean _saveState(String _fname) {
    return _simulation.saveState(_fname);
  }
  
  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }
  
  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }
  
  public boolean _setVariables(String _vars) {
    return _simulation.setVariables(_vars);
  }
  
  public boolean _setVariables(String _names, String _values, String _separator) {
    return _simulation.setVariables(_names, _values, _separator);
  }
  
  public void _step() {
    _simulation.step();
  }
  
  /**
   * The simulation runs on afterwards only if it was running before the call.
   */
  public void changeRef(int noreference) {if(traces) {
      traces = false;
    }		boolean playing = _isPlaying();
    // The playing state was read before this pause so that the resume at the end reflects the
    // state on entry.
    _pause();
    noref = noreference;
    // The positions are shown in the new frame at once, and view elements are reinitialised so
    // that drawing restarts in it.
    _evolution1();
    _clearView();
    if (playing) _play();
  }
  
  /**
   * Sums G*m_i*m_j*(x_j-x_i)/r^3 over every other body j, which is the x component of the pull
   * toward j. For bodies 0 and 1 at 1.5E11 m apart the magnitude is about 3.54E25 N. If two bodies
   * share a position, dist3 is 0 and the result is infinite or NaN.
   */
  public double forceX(int i, double x[], double y[]) {
    double total = 0.0;
    for (int j = 0; (j < numBodies); j++) {
      {
        if ((j != i)) {
          double dist3 = Math.pow(((((x[j] - x[i]) * (x[j] - x[i])) + ((y[j] - y[i]) * (y[j] - y[i])))), 1.5);
          total += ((((G * mass[j]) * mass[i]) * (x[j] - x[i])) / dist3);
        }
      }
    }
    return total;
  }
  
  /**
   * Same sum as forceX, with the y separation in the numerator and the same cubed distance below
   * it.
   */
  public double forceY(int i, double x[], double y[]) {
    double total = 0.0;
    for (int j = 0; (j < numBodies); j++) {
      {
        if ((j != i)) {
          double dist3 = Math.pow(((((x[j] - x[i]) * (x[j] - x[i])) + ((y[j] - y[i]) * (y[j] - y[i])))), 1.5);
          total += ((((G * mass[j]) * mass[i]) * (y[j] - y[i])) / dist3);
        }
      }
    }
    return total;
  }
  
  
  /**
   * Returns a description for a variable or method name. Unlisted keys, and many listed ones, give
   * an empty string, and a null key throws NullPointerException.
   */
  public static String getInfo(String _key) {
    if (_key.equals("numBodies")) return "Three bodies: Sun, Earth and Moon";
    else if (_key.equals("mass")) return "The masses of the bodies";
    else if (_key.equals("radius")) return "The radii (in real coordinates)";
    else if (_key.equals("x")) return "The X positions";
        else if (_key.equals("y")) return "The Y positions";
    else if (_key.equals("xrel")) return "";
    else if (_key.equals("yrel")) return "";
    else if (_key.equals("vx")) return "The X component of the velocities";
        else if (_key.equals("vy")) return "The Y component of the velocities";
    else if (_key.equals("ax")) return "";
        else if (_key.equals("ay")) return "";
    else if (_key.equals("fx")) return "";
    else if (_key.equals("fy")) return "";
    else if (_key.equals("color")) return "";
    else if (_key.equals("time")) return "The time (in seconds)";
    else if (_key.equals("dt")) return "The increment for the time in each evolution step (in seconds)";
    else if (_key.equals("G")) return "The universal gravitational constant";
    else if (_key.equals("minimum")) return "The minimum expected coordinate";
    else if (_key.equals("maximum")) return "The maximum expected coordinate";
        else if (_key.equals("forcesvis")) return "";
    else if (_key.equals("accvis")) return "";
    else if (_key.equals("noref")) return "";
    else if (_key.equals("traces")) return "";
    else if (_key.equals("oldtraces")) return "";
    else if (_key.equals("cmx")) return "";
    else if (_key.equals("cmy")) return "";
    else if (_key.equals("cmvx")) return "";
    else if (_key.equals("cmvy")) return "";
    else if (_key.equals("cmcolor")) return "";
    else if (_key.equals("taille")) return "";
    else if (_key.equals("massetotale")) return "";
    else if (_key.equals("cmxrel")) return "";
    else if (_key.equals("cmyrel")) return "";
    else if (_key.equals("magnify")) return "";
    else if (_key.equals("xMoon")) return "";
    else if (_key.equals("yMoon")) return "";
        else if (_key.equals("changeRef(int)")) return "Universal gravitational law";
    return "";
  }
  
  public Simulation getSimulation() {
    return _simulation;
  }
  
  public View getView() {
    return _view;
  }
  
  public void initialize() {
    _initialization1();
  }
  
  public static void main(String[] _args) {
    new jalvolin_2();
  }
  
  /**
   * main also uses this constructor, passing a null view name, frame and codebase.
   */
  public jalvolin_2() {
    this(null, null, null);
  }
  
  public jalvolin_2(String _view, Frame _frame, URL _codebase) {
    // jalvolinSimulation stores itself and the new view in this model before calling reset(); here
    // the view is fetched back from the simulation.
    _simulation = new jalvolinSimulation(this, _view, _frame, _codebase);
    this._view = (jalvolinView)_simulation.getView();
  }
  
  /**
   * Allocates every per-body array at numBodies and restores default parameters. Positions and
   * masses start at 0, so stepping before _initialization1 fills them would divide by zero
   * distances and masses.
   */
  public void reset() {
    numBodies = 3;
    mass = new double[numBodies];
    radius = new double[numBodies];
    x = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    x[i1] = 0.0;
    }
    y = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    y[i1] = 0.0;
    }
    xrel = new double[numBodies];
    yrel = new double[numBodies];
    vx = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    vx[i1] = 0.0;
    }
    vy = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    vy[i1] = 0.0;
    }
    ax = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    ax[i1] = 0.0;
    }
    ay = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    ay[i1] = 0.0;
    }
    fx = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    fx[i1] = 0.0;
    }
    fy = new double[numBodies];
    for (int i1 = 0; (i1 < numBodies); i1++) {
    fy[i1] = 0.0;
    }
    // The color entries stay null until _initialization1 assigns them.
    color = new Object[numBodies];
    time = 0.0;
    dt = 1800.0;
    G = 6.673e-11;
    minimum = -2E11;
    maximum = 2E11;
    forcesvis = false;
    accvis = false;
    noref = 0;
    traces = false;
    taille = 6E9;
    magnify = 6;
  }
  
  /**
   * _evolution1 runs before the integration, so xrel, yrel, xMoon and yMoon describe the state at
   * the start of the step, one dt behind x and y.
   */
  public synchronized void step() {
    _evolution1();
    _evolution2();
  }
  
  public void update() {
    // _constraints1 has no statements, so update leaves the state unchanged.
    _constraints1();
  }
  
  
}
