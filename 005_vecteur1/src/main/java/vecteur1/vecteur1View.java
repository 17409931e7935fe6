/*
 * Builds and binds the window for a simulation that shows two editable 3D vectors a and b, their
 * cross product c, and the parallelogram they span. The constructor wires the view to the model
 * that the simulation already holds, resets that model, then builds the control tree and registers
 * one listener per model variable. After that, data moves both ways through named control
 * variables: read and read(String) copy edited values from the controls into the model's public
 * fields, and update pushes every model field back into the controls before the inherited refresh
 * runs. The arrows, the polygon and the number fields all share those variable names, so renaming
 * one means changing it everywhere it appears.
 */
package vecteur1;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * vecteur1View is the View created by Easy Java Simulations (EJS). Modify as desired.
 */
class vecteur1View extends EjsControl implements View {
  /**
   * Kept so that update can report the simulation's playing and paused state to the controls.
   */
  private vecteur1Simulation _simulation;
  /**
   * The model whose public fields read fills and update reports; it is the same object the
   * simulation holds.
   */
  private vecteur1_2          _model;

  /**
   * The simulation must already have its model when this runs, because the cast below takes the
   * model from the simulation; vecteur1Simulation meets this by calling setModel before it
   * constructs this view.
   */
  public vecteur1View(vecteur1Simulation simulation, String _name, Frame _frame) {
    super(simulation, _name, _frame);
    _simulation = simulation;
    _model = (vecteur1_2) simulation.getModel();
    // Registers the simulation and the model under these names as targets that the control's
    // action strings can address.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resetting first gives sx, sy and sz arrays of nbpoints elements before initialize and
    // createControl run, so any code that reads their lengths finds arrays instead of null.
    _model.reset();
    initialize();
    createControl();
    // Each variable gets a listener whose action applies that one variable; the eighteen names
    // listed here are the same set that read(String) handles.
    addListener("origine","apply(\"origine\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("az","apply(\"az\")");
    addListener("bx","apply(\"bx\")");
    addListener("by","apply(\"by\")");
    addListener("bz","apply(\"bz\")");
    addListener("cx","apply(\"cx\")");
    addListener("cy","apply(\"cy\")");
    addListener("cz","apply(\"cz\")");
    addListener("nbpoints","apply(\"nbpoints\")");
    addListener("sx","apply(\"sx\")");
    addListener("sy","apply(\"sy\")");
    addListener("sz","apply(\"sz\")");
    addListener("d","apply(\"d\")");
    addListener("CouleurA","apply(\"CouleurA\")");
    addListener("CouleurB","apply(\"CouleurB\")");
    addListener("CouleurC","apply(\"CouleurC\")");
  }

  /**
   * Creates the whole element tree in one pass: the frame; a 3D drawing panel in its centre
   * holding the surface polygon and three arrows; an east panel of editable fields for a and b;
   * and a south strip that shows c read-only. Each element names its parent by the string passed
   * to addNamed, and every parent is added before its children. Every element gets the same second
   * action, updateAfterModelAction().
   */
  private void createControl() {
    ControlElement frame = addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","frame");
    frame.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    frame.setProperty("exit","true");
    frame.setProperty("waitForReset","true");
    frame.setProperty("title","frame");
    frame.setProperty("layout","border");
    frame.setProperty("visible","true");
    frame.setProperty("size","402,332");
    ControlElement drawingpanel3d = addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel3D","drawingPanel3D");
    drawingpanel3d.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    drawingpanel3d.setProperty("position","center");
    drawingpanel3d.setProperty("parent","frame");
    // Each axis spans -1 to 1, which just fits the default vectors: a = (1,0,0) and b = (0,1,0)
    // give c = (0,0,1) at the edge of the box, while components above 1 reach outside this range.
    drawingpanel3d.setProperty("minimumX","-1.0");
    drawingpanel3d.setProperty("maximumX","1.0");
    drawingpanel3d.setProperty("minimumY","-1.0");
    drawingpanel3d.setProperty("maximumY","1.0");
    drawingpanel3d.setProperty("minimumZ","-1.0");
    drawingpanel3d.setProperty("maximumZ","1.0");
    drawingpanel3d.setProperty("perspective","false");
    drawingpanel3d.setProperty("showBox","false");
    drawingpanel3d.setProperty("showAxes","true");
    drawingpanel3d.setProperty("size","300,300");
    drawingpanel3d.setProperty("foreground","black");
    drawingpanel3d.setProperty("background","white");
    ControlElement poligon = addNamed("org.opensourcephysics.ejs.control.drawables.ControlPoligon","surface");
    poligon.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    poligon.setProperty("parent","drawingPanel3D");
    // The point count is bound to nbpoints and the vertex lists to sx, sy and sz, which the
    // model's reset sets to 4 points and arrays of that length. With the defaults and d = 0.01,
    // _constraints1 places the vertices at (0.01,0.01,0.01), (1,0.01,0.01), (1,1,0) and
    // (0.01,1,0.01).
    poligon.setProperty("maxpoints","nbpoints");
    poligon.setProperty("x","sx");
    poligon.setProperty("y","sy");
    poligon.setProperty("z","sz");
    poligon.setProperty("connected","true");
    poligon.setProperty("closed","true");
    // Line and fill use a four-part colour whose last part is a low alpha, so the surface stays
    // faint and the arrows can still be seen through it.
    poligon.setProperty("linecolor","220,192,192,50");
    poligon.setProperty("color","220,192,192,50");
    poligon.setProperty("visible","true");
    ControlElement arrow = addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrow","arrow");
    arrow.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    arrow.setProperty("parent","drawingPanel3D");
    // All three arrows start at (origine, origine, origine), so this one value moves every tail
    // along the diagonal x = y = z at once, and each arrow's components come straight from its
    // vector's variables.
    arrow.setProperty("x","origine");
    arrow.setProperty("y","origine");
    arrow.setProperty("z","origine");
    arrow.setProperty("sizex","ax");
    arrow.setProperty("sizey","ay");
    arrow.setProperty("sizez","az");
    arrow.setProperty("visible","true");
    arrow.setProperty("color","blue");
    // Arrow for b; the B labels reuse its colour string, so each label matches its arrow.
    ControlElement arrow2 = addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrow","arrow2");
    arrow2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    arrow2.setProperty("parent","drawingPanel3D");
    arrow2.setProperty("x","origine");
    arrow2.setProperty("y","origine");
    arrow2.setProperty("z","origine");
    arrow2.setProperty("sizex","bx");
    arrow2.setProperty("sizey","by");
    arrow2.setProperty("sizez","bz");
    arrow2.setProperty("visible","true");
    arrow2.setProperty("color","0,130,0,255");
    // Arrow for c, whose components the model computes as the cross product a × b. For example, a
    // = (1,0,0) and b = (0,1,0) give cz = 1·1 - 0·0 = 1, with cx and cy both 0.
    ControlElement arrow3 = addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrow","arrow3");
    arrow3.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    arrow3.setProperty("parent","drawingPanel3D");
    arrow3.setProperty("x","origine");
    arrow3.setProperty("y","origine");
    arrow3.setProperty("z","origine");
    arrow3.setProperty("sizex","cx");
    arrow3.setProperty("sizey","cy");
    arrow3.setProperty("sizez","cz");
    arrow3.setProperty("visible","true");
    arrow3.setProperty("color","red");
    ControlElement panel = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel");
    panel.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    panel.setProperty("position","east");
    panel.setProperty("parent","frame");
    // Six rows of two columns hold exactly the six label-and-field pairs for Ax through Bz, filled
    // in the order they are added, so adding another pair means raising the row count.
    panel.setProperty("layout","grid:6,2,0,0");
    panel.setProperty("border","0,0,0,0");
    panel.setProperty("visible","true");
    panel.setProperty("size","102,312");
    ControlElement label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Ax");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","Ax");
    label.setProperty("alignment","center");
    label.setProperty("foreground","blue");
    ControlElement fieldax = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldax");
    fieldax.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fieldax.setProperty("parent","panel");
    fieldax.setProperty("variable","ax");
    // The fields for a and b are the only editable inputs; their values reach the model fields
    // through read or read(String).
    fieldax.setProperty("editable","true");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Ay");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","Ay");
    label.setProperty("alignment","center");
    label.setProperty("foreground","blue");
    ControlElement fielday = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fielday");
    fielday.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fielday.setProperty("parent","panel");
    fielday.setProperty("variable","ay");
    fielday.setProperty("editable","true");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Az");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","Az");
    label.setProperty("alignment","center");
    label.setProperty("foreground","blue");
    ControlElement fieldaz = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldaz");
    fieldaz.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fieldaz.setProperty("parent","panel");
    fieldaz.setProperty("variable","az");
    fieldaz.setProperty("editable","true");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Bx");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","Bx");
    label.setProperty("alignment","center");
    label.setProperty("foreground","0,130,0,255");
    ControlElement fieldbx = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldbx");
    fieldbx.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fieldbx.setProperty("parent","panel");
    fieldbx.setProperty("variable","bx");
    fieldbx.setProperty("editable","true");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","By");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","By");
    label.setProperty("alignment","center");
    label.setProperty("foreground","0,130,0,255");
    ControlElement fieldby = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldby");
    fieldby.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fieldby.setProperty("parent","panel");
    fieldby.setProperty("variable","by");
    fieldby.setProperty("editable","true");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Bz");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel");
    label.setProperty("text","Bz");
    label.setProperty("alignment","center");
    label.setProperty("size","402,312");
    label.setProperty("foreground","0,130,0,255");
    ControlElement fieldbz = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","fieldbz");
    fieldbz.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    fieldbz.setProperty("parent","panel");
    fieldbz.setProperty("variable","bz");
    fieldbz.setProperty("editable","true");
    ControlElement panel2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2");
    panel2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    panel2.setProperty("position","south");
    panel2.setProperty("parent","frame");
    // One row of four cells: the caption followed by the three components of c.
    panel2.setProperty("layout","grid:1,4,0,0");
    label = addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label");
    label.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    label.setProperty("parent","panel2");
    label.setProperty("text","A x B = C =");
    label.setProperty("alignment","center");
    ControlElement field = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","field");
    field.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    field.setProperty("position","center");
    field.setProperty("parent","panel2");
    field.setProperty("variable","cx");
    // Read-only because cx, cy and cz are recomputed from a and b by the model's _constraints1, so
    // these fields only display the result.
    field.setProperty("editable","false");
    ControlElement field2 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","field2");
    field2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    field2.setProperty("position","center");
    field2.setProperty("parent","panel2");
    field2.setProperty("variable","cy");
    field2.setProperty("editable","false");
    ControlElement field3 = addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","field3");
    field3.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    field3.setProperty("position","center");
    field3.setProperty("parent","panel2");
    field3.setProperty("variable","cz");
    field3.setProperty("editable","false");
  }

  /**
   * Copies every control variable into the matching model field. Arrays are copied element by
   * element into the model's existing arrays rather than replacing them, up to the shorter of the
   * two lengths. A six-element control array fills all four model slots, while a two-element one
   * updates slots 0 and 1 and leaves 2 and 3 as they were.
   */
  public void read() {
    _model.origine = getDouble("origine");
    _model.ax = getDouble("ax");
    _model.ay = getDouble("ay");
    _model.az = getDouble("az");
    _model.bx = getDouble("bx");
    _model.by = getDouble("by");
    _model.bz = getDouble("bz");
    _model.cx = getDouble("cx");
    _model.cy = getDouble("cy");
    _model.cz = getDouble("cz");
    // nbpoints is read here but does not resize the arrays; only the model's reset allocates sx,
    // sy and sz.
    _model.nbpoints = getInt("nbpoints");
      double[] new_sx = (double[]) getValue("sx").getObject();
      int new_sx_len = new_sx.length;
      if (new_sx_len > _model.sx.length) new_sx_len = _model.sx.length;
      for (int i = 0; i < new_sx_len; i++) _model.sx[i] = new_sx[i];
      double[] new_sy = (double[]) getValue("sy").getObject();
      int new_sy_len = new_sy.length;
      if (new_sy_len > _model.sy.length) new_sy_len = _model.sy.length;
      for (int i = 0; i < new_sy_len; i++) _model.sy[i] = new_sy[i];
      double[] new_sz = (double[]) getValue("sz").getObject();
      int new_sz_len = new_sz.length;
      if (new_sz_len > _model.sz.length) new_sz_len = _model.sz.length;
      for (int i = 0; i < new_sz_len; i++) _model.sz[i] = new_sz[i];
    _model.d = getDouble("d");
    // The colour fields are taken as plain objects, with no conversion.
    _model.CouleurA = getObject("CouleurA");
    _model.CouleurB = getObject("CouleurB");
    _model.CouleurC = getObject("CouleurC");
  }

  /**
   * Copies only the named variable, by the same rules as read, so one edited control does not
   * overwrite the others. Each test is independent, and a name that matches none of them changes
   * nothing.
   */
  public void read(String _name) {
    if ("origine".equals(_name)) _model.origine = getDouble("origine");
    if ("ax".equals(_name)) _model.ax = getDouble("ax");
    if ("ay".equals(_name)) _model.ay = getDouble("ay");
    if ("az".equals(_name)) _model.az = getDouble("az");
    if ("bx".equals(_name)) _model.bx = getDouble("bx");
    if ("by".equals(_name)) _model.by = getDouble("by");
    if ("bz".equals(_name)) _model.bz = getDouble("bz");
    if ("cx".equals(_name)) _model.cx = getDouble("cx");
    if ("cy".equals(_name)) _model.cy = getDouble("cy");
    if ("cz".equals(_name)) _model.cz = getDouble("cz");
    if ("nbpoints".equals(_name)) _model.nbpoints = getInt("nbpoints");
    if ("sx".equals(_name)) {
        double[] new_sx = (double[]) getValue("sx").getObject();
        int new_sx_len = new_sx.length;
        if (new_sx_len > _model.sx.length) new_sx_len = _model.sx.length;
        for (int i = 0; i < new_sx_len; i++) _model.sx[i] = new_sx[i];
    }
    if ("sy".equals(_name)) {
        double[] new_sy = (double[]) getValue("sy").getObject();
        int new_sy_len = new_sy.length;
        if (new_sy_len > _model.sy.length) new_sy_len = _model.sy.length;
        for (int i = 0; i < new_sy_len; i++) _model.sy[i] = new_sy[i];
    }
    if ("sz".equals(_name)) {
        double[] new_sz = (double[]) getValue("sz").getObject();
        int new_sz_len = new_sz.length;
        if (new_sz_len > _model.sz.length) new_sz_len = _model.sz.length;
        for (int i = 0; i < new_sz_len; i++) _model.sz[i] = new_sz[i];
    }
    if ("d".equals(_name)) _model.d = getDouble("d");
    if ("CouleurA".equals(_name)) _model.CouleurA = getObject("CouleurA");
    if ("CouleurB".equals(_name)) _model.CouleurB = getObject("CouleurB");
    if ("CouleurC".equals(_name)) _model.CouleurC = getObject("CouleurC");
  }

  /**
   * Works the other way from read: it pushes the simulation's playing and paused flags, then every
   * model field, into the controls.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("origine", _model.origine);
    setValue("ax", _model.ax);
    setValue("ay", _model.ay);
    setValue("az", _model.az);
    setValue("bx", _model.bx);
    setValue("by", _model.by);
    setValue("bz", _model.bz);
    setValue("cx", _model.cx);
    setValue("cy", _model.cy);
    setValue("cz", _model.cz);
    setValue("nbpoints", _model.nbpoints);
    // The model's own array objects are handed over, so the polygon receives the arrays that
    // _constraints1 fills.
    setValue("sx", _model.sx);
    setValue("sy", _model.sy);
    setValue("sz", _model.sz);
    setValue("d", _model.d);
    setValue("CouleurA", _model.CouleurA);
    setValue("CouleurB", _model.CouleurB);
    setValue("CouleurC", _model.CouleurC);
    // Called last so that the inherited refresh runs after all of this frame's values are set.
    super.update();
  }
}
