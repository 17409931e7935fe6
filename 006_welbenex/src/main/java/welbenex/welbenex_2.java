/*
 * Simulates two bodies under Newtonian gravity in SI units, advancing positions and velocities by
 * a midpoint (second-order Runge–Kutta) step of dt seconds. reset allocates the per-body arrays
 * and restores the parameters. _initialization1 then places the bodies and moves them into the
 * frame where their centre of mass rests at the origin, keeping the removed offset and velocity in
 * the cm*rel fields. Each step first fills xrel and yrel for the frame chosen by noref, then
 * advances the state.
 */
package welbenex;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

public class welbenex_2 implements Model {
  public welbenexSimulation _simulation = null;
  public welbenexView _view = null;
  public welbenex_2 _model = this;
  public int numBodies = 2;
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
  public double time = 0;
  public double dt = 7200;
  public double G = 6.673e-11;
  public double minimum = -2.5e11;
  public double maximum = 2.5e11;
  public boolean forcesvis = false;
  public boolean accvis = false;
  /**
   * Display frame: 0 or 1 centres the view on that body, 2 shows x and y as stored, and 3 adds the
   * drift of the centre of mass back; any other value leaves xrel and yrel as they were.
   */
  public int noref = 3;
  public boolean montreconditions;
  /**
   * Starting velocity of body 0 (vx1ini, vy1ini) and body 1 (vx2ini, vy2ini), in m/s, before the
   * centre-of-mass velocity is taken off.
   */
  public double vy1ini = 5e3;
  public double vy2ini = 0;
  public double m1ini;
  /**
   * Body 0's mass in units of 1e29 kg, so 0.5 gives 5e28 kg. A value of 0 gives that body zero
   * force and a 0/0, NaN, acceleration.
   */
  public double m2ini = 0.5;
  public double vx1ini = 0;
  public double vx2ini = 0;
  /**
   * _initialization1 works these out, uses them, then sets all four to 0, since the bodies are
   * shifted so the centre of mass rests at the origin.
   */
  public double cmx;
  public double cmy;
  public double cmvx;
  public double cmvy;
  public Object cmcolor = null;
  public double taille = 10e9;
  public double massetotale;
  /**
   * Where the centre-of-mass marker is drawn; cmvxrel and cmvyrel hold the velocity removed by the
   * shift, which mode 3 adds back as drift.
   */
  public double cmxrel;
  public double cmyrel;
  public double cmvyrel;
  public double cmvxrel;
  /**
   * Where the drifting centre of mass of mode 3 stood at time 0. Modes 0 to 2 put the marker's
   * place in cmxrel and cmyrel, so mode 3 works the drift out again from this and the time.
   */
  public double cmxrel0;
  public double cmyrel0;
  public welbenex_2 () {
    this (null, null, null);
  }
  public welbenex_2 (String _vName, Frame _frame, URL _codebase) {
    _simulation = new welbenexSimulation (this, _vName, _frame, _codebase);
    _view = (welbenexView) _simulation.getView ();
  }
  /**
   * Right-hand sides for one body, reading whichever state arrays are passed: _evolution2 calls
   * each on the start state and again on the midpoint state.
   */
  private double __evolution20(int index, double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dx/dt
    return (_vx[index]);
  }

  private double __evolution21(int index, double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dy/dt
    return (_vy[index]);
  }

  /**
   * Acceleration is force over mass; forceX also records the force and acceleration in fx and ax.
   */
  private double __evolution22(int index, double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dvx/dt
    return (forceX(index, _x, _y)/mass[index]);
  }

  private double __evolution23(int index, double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dvy/dt
    return (forceY(index, _x, _y)/mass[index]);
  }

  /**
   * The marker moves at constant velocity, so this derivative is the same at start and midpoint.
   */
  private double __evolution24(double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dcmxdt
    return (cmvxrel);
  }

  private double __evolution25(double time, double[] _x, double[] _y, double[] _vx, double[] _vy, double cmxrel, double cmyrel) {
    // dcmydt
    return (cmvyrel);
  }

  public void _clearMessages () {
    _view.clearMessages ();
  }

  public void _clearView () {
    _view.initialize ();
  }

  /**
   * Works out only xrel, yrel, cmxrel and cmyrel from the current x and y, leaving x, y, vx, vy
   * and time alone, so changeRef can call it between steps.
   */
  public void _evolution1 () {
    // With the default start, mode 1 gives body 0 xrel = 120e9 - (-60e9) = 180e9, body 1 gets 0,
    // and the marker goes to 0 - (-60e9) = 60e9.
    if (noref <2) {
      for (int i = 0; i<numBodies; i++) {
        xrel[i] = x[i]-x[noref];
        yrel[i] = y[i]-y[noref];
      }
      // This mode recomputes cmxrel every step, so the drift that _evolution2 adds is overwritten
      // on the next call; cmxrel0 and the time keep it for mode 3.
      cmxrel = cmx- x[noref];
      cmyrel = cmy-y[noref];
    }
    // After _initialization1, cmx and cmy stay 0, so this zeroes cmxrel and cmyrel.
    if (noref==2) {
      for (int i = 0; i<numBodies; i++) {
        xrel[i]= x[i];
        yrel[i]= y[i];
      }
      cmxrel = cmx;
      cmyrel = cmy;
    }
    // The drift is worked out from the time, whatever the other modes left in cmxrel and cmyrel.
    if (noref == 3) {
      // With the default start cmxrel0 and cmyrel0 are 0 and cmvyrel is about 1666.7 m/s, so at
      // time 7200 every body and the marker are shifted up by about 1.2e7 m.
      cmxrel = cmxrel0+cmvxrel*time;
      cmyrel = cmyrel0+cmvyrel*time;
      for (int i = 0; i<numBodies; i++) {
        xrel[i]= x[i]+cmxrel;
        yrel[i]= y[i]+cmyrel;
      }
      return;
    }
  }

  /**
   * Derivatives at the start give a half-step state at time + dt/2; the derivatives there are
   * applied for the whole step from the start state. All mid arrays are filled before x, y, vx or
   * vy change, and all four must share the length numBodies.
   */
  private void _evolution2 () {
    double[] dxdt = new double[x.length];
    double[] xMid = new double[x.length];
    double[] dydt = new double[y.length];
    double[] yMid = new double[y.length];
    double[] dvxdt = new double[vx.length];
    double[] vxMid = new double[vx.length];
    double[] dvydt = new double[vy.length];
    double[] vyMid = new double[vy.length];
    double dcmxdt, cmxMid, dcmydt, cmyMid;
    for (int i = 0; i<x.length; i++) 
      xMid[i] = x[i]+dt*__evolution20(i, time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    // Example: body 0 at y = 0 with vy ≈ 3333.3 m/s and dt = 7200 gets yMid ≈ 7200·3333.3/2 ≈
    // 1.2e7 m.
    for (int i = 0; i<y.length; i++) 
      yMid[i] = y[i]+dt*__evolution21(i, time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    for (int i = 0; i<vx.length; i++) 
      vxMid[i] = vx[i]+dt*__evolution22(i, time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    for (int i = 0; i<vy.length; i++) 
      vyMid[i] = vy[i]+dt*__evolution23(i, time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    cmxMid = cmxrel+dt*__evolution24(time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    cmyMid = cmyrel+dt*__evolution25(time, x, y, vx, vy, cmxrel, cmyrel)/2.0;
    for (int i = 0; i<x.length; i++) 
      dxdt[i] = __evolution20(i, time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    for (int i = 0; i<y.length; i++) 
      dydt[i] = __evolution21(i, time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    // These calls come after the start-state ones above, so after a step fx and ax hold midpoint
    // values.
    for (int i = 0; i<vx.length; i++) 
      dvxdt[i] = __evolution22(i, time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    for (int i = 0; i<vy.length; i++) 
      dvydt[i] = __evolution23(i, time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    dcmxdt = __evolution24(time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    dcmydt = __evolution25(time+dt/2.0, xMid, yMid, vxMid, vyMid, cmxMid, cmyMid);
    // The full step starts from the original values, not the midpoint ones.
    for (int i = 0; i<x.length; i++) {
      x[i] += dt*dxdt[i];
    }
    for (int i = 0; i<y.length; i++) {
      y[i] += dt*dydt[i];
    }
    for (int i = 0; i<vx.length; i++) {
      vx[i] += dt*dvxdt[i];
    }
    for (int i = 0; i<vy.length; i++) {
      vy[i] += dt*dvydt[i];
    }
    cmxrel += dt*dcmxdt;
    cmyrel += dt*dcmydt;
    // Time advances last, after every derivative has used the old time; mode 3 of the next
    // _evolution1 reads the new value.
    time += dt;
  }

  public String _getVariables (String _name) {
    return _simulation.getVariable (_name);
  }

  /**
   * Needs the arrays from reset. With the defaults, 5e28 and 1e29 kg at x = 120e9 and -60e9 m give
   * cmx = (6e39 - 6e39)/1.5e29 = 0 and cmvy = 5e28·5e3/1.5e29 ≈ 1666.7 m/s, leaving body 0 with vy
   * ≈ 3333.3 and body 1 with vy ≈ -1666.7 m/s.
   */
  public void _initialization1 () {
    mass[0]= m2ini*1e29;
    radius[0]=10e9;
    x[0] = 120e9;
    y[0] = 0;
    vx[0] = vx1ini;
    vy[0] = vy1ini;
    color[0]= Color.magenta;
    mass[1]= 1e29;
    radius[1]=15e9;
    x[1]=  -60e9;
    y[1]= 0;
    vx[1] = vx2ini;
    vy[1] = vy2ini;
    color[1] = Color.yellow;
    massetotale = 0;
    for (int i = 0; i<numBodies; i++) massetotale +=mass[i];
    cmx = 0;
    for (int i = 0; i<numBodies; i++) cmx += mass[i]*x[i];
    cmx = cmx/massetotale;
    cmy = 0;
    for (int i = 0; i<numBodies; i++) cmy += mass[i]*y[i];
    cmy =cmy/massetotale;
    cmvx = 0;
    for (int i = 0; i<numBodies; i++) cmvx += mass[i]*vx[i];
    cmvx /=massetotale;
    cmvy = 0;
    for (int i = 0; i<numBodies; i++) cmvy += mass[i]*vy[i];
    cmvy /=massetotale;
    // Taking the centre-of-mass position and velocity off every body sets the total momentum to
    // zero.
    for (int i = 0; i                <numBodies; i++) {
      vx[i] = vx[i]-cmvx;
      vy[i] = vy[i]-cmvy;
      x[i] = x[i] - cmx;
      y[i] = y[i] - cmy;
    }
    // The removed offset and velocity are kept so mode 3 can add the drift back.
    cmxrel = cmx;
    cmyrel= cmy;
    cmvxrel = cmvx;
    cmvyrel= cmvy;
    // Backs the starting point out to time 0, so cmxrel0 + cmvxrel·time gives the current cmxrel
    // even when this runs with time above 0.
    cmxrel0 = cmxrel-cmvxrel*time;
    cmyrel0 = cmyrel-cmvyrel*time;
    cmx=0;
    cmy=0;
    cmvx=0;
    cmvy=0;
  }

  public void _initialize () {
    _simulation.initialize ();
  }

  public boolean _isPaused () {
    return _simulation.isPaused ();
  }

  public boolean _isPlaying () {
    return _simulation.isPlaying ();
  }

  public void _pause () {
    _simulation.pause ();
  }

  public void _play () {
    _simulation.play ();
  }

  public void _print (String _text) {
    _view.print (_text);
  }

  public void _println () {
    _view.println ();
  }

  public void _println (String _text) {
    _view.println (_text);
  }

  public boolean _readState (String _filename) {
    return _simulation.readState (_filename);
  }

  public void _reset () {
    _simulation.reset ();
  }

  public void _resetView () {
    _view.initialize ();
  }

  public boolean _saveState (String _filename) {
    return _simulation.saveState (_filename);
  }

  public void _setDelay (int _delay) {
    _simulation.setDelay (_delay);
  }

  public void _setFPS (int _fps) {
    _simulation.setFPS (_fps);
  }

  public boolean _setVariables (String _text) {
    return _simulation.setVariables (_text);
  }

  public boolean _setVariables (String _names, String _values, String _separator) {
    return _simulation.setVariables (_names, _values, _separator);
  }

  public void _step () {
    _simulation.step ();
  }

  /**
   * noref changes, the positions are shown in the new frame and the view is cleared while playback
   * is paused, then playback resumes if it was running.
   */
  public void changeRef (int noreference) {
    boolean playing = _isPlaying ();
    _pause ();
    noref = noreference;
    _evolution1 ();
    _clearView ();
    if (playing) _play();
  }

  /**
   * Newtonian pull on body i from every other body, G·m_i·m_j·dx/r³, with dist3 holding r³.
   * Coincident bodies give a zero denominator and an infinite or NaN result.
   */
  public double forceX (int i, double[] _x, double[] _y) {
    double forx = 0; 
    for (int j = 0; j<numBodies; j++) {
      if (j!=i) {
        // pow(r², 1.5) is r³. Bodies at 120e9 and -60e9 m are 180e9 apart, r³ = 5.832e33, and for
        // i = 0 the sum is 6.673e-11·1e29·5e28·(-180e9)/5.832e33 ≈ -1.03e25 N, toward body 1.
        double dist3 = Math.pow((_x[j]-_x[i])*(_x[j]-_x[i])+(_y[j]-_y[i])*(_y[j]-_y[i]), 3.0/2.0);
        forx += G*mass[j]*mass[i]*(_x[j]-_x[i])/dist3;
      }
    }
    // Force and acceleration of indices 0 to 2 are stored as computed, so fx and ax follow the
    // arrays passed in last.
    if (i == 0) {
      fx[0] = forx;
      ax[0] = forx/mass[0];
    }
    if (i==1) {
      fx[1] = forx;
      ax[1] = forx/mass[1];
    }
    if (i==2) {
      fx[2] = forx;
      ax[2] = forx/mass[2];
    }
    return forx;
  }

  public double forceY (int i, double[] _x,  double[] _y) {
    double fory = 0; 
    for (int j = 0; j<numBodies; j++) {
      if (j!=i) {
        double dist3 = Math.pow((_x[j]-_x[i])*(_x[j]-_x[i])+(_y[j]-_y[i])*(_y[j]-_y[i]), 3.0/2.0);
        fory += G*mass[j]*mass[i]*(_y[j]-_y[i])/dist3;
      }
    }
    if (i == 0) {
      fy[0] = fory;
      ay[0] = fory/mass[0];
    }
    if (i==1) {
      fy[1] = fory;
      ay[1] = fory/mass[1];
    }
    if (i==2) {
      fy[2] = fory;
      ay[2] = fory/mass[2];
    }
    return fory;
  }

  /**
   * Gives the description for a variable or method name, and an empty string for any name not
   * listed.
   */
  static public String getInfo (String _elementName) {
    if (_elementName.equals("numBodies")) return "Three bodies: Sun, Earth and Moon";
    if (_elementName.equals("mass")) return "The masses of the bodies";
    if (_elementName.equals("radius")) return "The radii (in real coordinates)";
    if (_elementName.equals("x")) return "The X positions";
    if (_elementName.equals("y")) return "The Y positions";
    if (_elementName.equals("xrel")) return "";
    if (_elementName.equals("yrel")) return "";
    if (_elementName.equals("vx")) return "The X component of the velocities";
    if (_elementName.equals("vy")) return "The Y component of the velocities";
    if (_elementName.equals("ax")) return "";
    if (_elementName.equals("ay")) return "";
    if (_elementName.equals("fx")) return "";
    if (_elementName.equals("fy")) return "";
    if (_elementName.equals("color")) return "";
    if (_elementName.equals("time")) return "The time (in seconds)";
    if (_elementName.equals("dt")) return "The increment for the time in each evolution step (in seconds)";
    if (_elementName.equals("G")) return "The universal gravitational constant";
    if (_elementName.equals("minimum")) return "The minimum expected coordinate";
    if (_elementName.equals("maximum")) return "The maximum expected coordinate";
    if (_elementName.equals("forcesvis")) return "";
    if (_elementName.equals("accvis")) return "";
    if (_elementName.equals("noref")) return "";
    if (_elementName.equals("montreconditions")) return "";
    if (_elementName.equals("vy1ini")) return "";
    if (_elementName.equals("vy2ini")) return "";
    if (_elementName.equals("m1ini")) return "";
    if (_elementName.equals("m2ini")) return "";
    if (_elementName.equals("vx1ini")) return "";
    if (_elementName.equals("vx2ini")) return "";
    if (_elementName.equals("cmx")) return "";
    if (_elementName.equals("cmy")) return "";
    if (_elementName.equals("cmvx")) return "";
    if (_elementName.equals("cmvy")) return "";
    if (_elementName.equals("cmcolor")) return "";
    if (_elementName.equals("taille")) return "";
    if (_elementName.equals("massetotale")) return "";
    if (_elementName.equals("cmxrel")) return "";
    if (_elementName.equals("cmyrel")) return "";
    if (_elementName.equals("cmvyrel")) return "";
    if (_elementName.equals("cmvxrel")) return "";
    if (_elementName.equals("changeRef(int)")) return "Universal gravitational law";
    return "";
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public View getView () {
    return _view;
  }

  /**
   * Only sets the starting state; the arrays it fills must already exist from reset.
   */
  public void initialize () {
    _initialization1();
  }

  public static void main (String[] args) {
    new welbenex_2 ();
  }

  /**
   * Reallocates every per-body array at numBodies = 2 and restores the parameters; positions and
   * velocities stay 0 until _initialization1 runs, and the centre-of-mass fields are left as they
   * were.
   */
  public void reset () {
    numBodies = 2;
    mass = new double[numBodies];
    radius = new double[numBodies];
    x = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      x[i] = 0;
    y = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      y[i] = 0;
    xrel = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      xrel[i] = 0;
    yrel = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      yrel[i] = 0;
    vx = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      vx[i] = 0;
    vy = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      vy[i] = 0;
    ax = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      ax[i] = 0;
    ay = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      ay[i] = 0;
    fx = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      fx[i] = 0;
    fy = new double[numBodies];
    for (int i = 0; i < numBodies; i++) 
      fy[i] = 0;
    color = new Object[numBodies];
    time = 0;
    dt = 7200;
    G = 6.673e-11;
    minimum = -2.5e11;
    maximum = 2.5e11;
    forcesvis = false;
    accvis = false;
    noref = 3;
    vy1ini = 5e3;
    vy2ini = 0;
    m2ini = 0.5;
    vx1ini = 0;
    vx2ini = 0;
    taille =10e9;
  }

  /**
   * _evolution1 runs first, so after a step xrel and yrel describe the positions from before the
   * advance.
   */
  public synchronized void step () {
    _evolution1 ();
    _evolution2 ();
  }

  public void update () {
  }

}
