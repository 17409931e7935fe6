/*
 * Builds the Swing window and drawing panel for a two-star simulation and keeps its named control
 * variables in step with the fields of the welbenex_2 model. The constructor wires everything in
 * order: it registers the simulation and model as action targets, resets the model, builds every
 * element in createControl, and then attaches one listener per variable. Data flows in two
 * directions over the same set of names. read() and read(String) copy control values into the
 * model, and update() pushes model values back to the controls before the elements refresh. The
 * model reference is shared by all these methods and is set once in the constructor.
 */
package welbenex;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view of the simulation and creates the GUI.
 */

class welbenexView extends EjsControl implements View {

  // Simulation and model
  private welbenexSimulation _simulation = null;
  /**
   * Set once in the constructor from the simulation's model, then read and written by read,
   * read(String) and update.
   */
  private welbenex_2 _model = null;


  /**
   * welbenexView constructor
   */
  public welbenexView(welbenexSimulation _simulation, String _name, Frame _frame) {
    // The parent constructor runs before the fields are set, so this object cannot use _simulation
    // or _model until the next lines have run.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is an welbenex_2. Any other model class fails
    // here with a ClassCastException.
    this._model = (welbenex_2) _simulation.getModel();
    // Registering the two objects under these names lets the action strings given to elements,
    // such as "_model._play()", find their receiver. Both registrations must happen before
    // createControl adds elements that name them.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before any element is created, so its fields already hold their reset
    // values when createControl binds elements to variables of the same names.
    _model.reset();
    initialize();
    createControl();
    // Each listener ties a variable name to the action apply("name") for that same name.
    // read(String) below copies one such named variable into the model. The listeners are added
    // only after createControl, so they attach to variables and elements that already exist.
    addListener("numBodies", "apply(\"numBodies\")");
    addListener("mass", "apply(\"mass\")");
    addListener("radius", "apply(\"radius\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("xrel", "apply(\"xrel\")");
    addListener("yrel", "apply(\"yrel\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("ax", "apply(\"ax\")");
    addListener("ay", "apply(\"ay\")");
    addListener("fx", "apply(\"fx\")");
    addListener("fy", "apply(\"fy\")");
    addListener("color", "apply(\"color\")");
    addListener("time", "apply(\"time\")");
    addListener("dt", "apply(\"dt\")");
    addListener("G", "apply(\"G\")");
    addListener("minimum", "apply(\"minimum\")");
    addListener("maximum", "apply(\"maximum\")");
    addListener("forcesvis", "apply(\"forcesvis\")");
    addListener("accvis", "apply(\"accvis\")");
    addListener("noref", "apply(\"noref\")");
    addListener("montreconditions", "apply(\"montreconditions\")");
    addListener("vy1ini", "apply(\"vy1ini\")");
    addListener("vy2ini", "apply(\"vy2ini\")");
    addListener("m1ini", "apply(\"m1ini\")");
    addListener("m2ini", "apply(\"m2ini\")");
    addListener("vx1ini", "apply(\"vx1ini\")");
    addListener("vx2ini", "apply(\"vx2ini\")");
    addListener("cmx", "apply(\"cmx\")");
    addListener("cmy", "apply(\"cmy\")");
    addListener("cmvx", "apply(\"cmvx\")");
    addListener("cmvy", "apply(\"cmvy\")");
    addListener("cmcolor", "apply(\"cmcolor\")");
    addListener("taille", "apply(\"taille\")");
    addListener("massetotale", "apply(\"massetotale\")");
    addListener("cmxrel", "apply(\"cmxrel\")");
    addListener("cmyrel", "apply(\"cmyrel\")");
    addListener("cmvyrel", "apply(\"cmvyrel\")");
    addListener("cmvxrel", "apply(\"cmvxrel\")");
  }


  /**
   * Creates the visualization.
   */
  private void createControl() {
    // The main frame uses a border layout. Its 510-pixel width equals the 130-pixel west panel
    // plus the 380-pixel drawing panel in the center. Every element here gets
    // updateAfterModelAction() as its second action, so each element's own action is followed by
    // that call.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "mainFrame").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("exit", "true").
      setProperty("waitForReset", "true").
      setProperty("title", "Etoile double : Conditions initiales").
      setProperty("layout", "border").
      setProperty("visible", "true").
      setProperty("size", "510,380");
    // The west column holds the button stack. It is a border panel with one child placed north.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "west").
      setProperty("parent", "mainFrame").
      setProperty("layout", "border").
      setProperty("size", "130,380");
    // A single-column grid ("grid:0,1,0,0") stacks the buttons, labels and radio buttons
    // vertically in the order they are added below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panelButtons").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "north").
      setProperty("parent", "panel").
      setProperty("layout", "grid:0,1,0,0").
      setProperty("size", "130,380");
    // Play can be clicked only while _isPaused is true, and Pause only while _isPlaying is true.
    // update() refreshes both flags from the simulation on every call.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Play").
      setProperty("action", "_model._play()").
      setProperty("enabled", "_isPaused");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Pause").
      setProperty("action", "_model._pause()").
      setProperty("enabled", "_isPlaying");
    // Reset has no enabled binding, so it can be clicked in any state.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Reset").
      setProperty("action", "_model._reset()");
    // The Traces checkbox writes showTraces, which drives the visible property of the trace set
    // further down. It starts unchecked.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Traces").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Traces").
      setProperty("alignment", "center").
      setProperty("variable", "showTraces").
      setProperty("selected", "false");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Observateur").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "north").
      setProperty("parent", "panelButtons").
      setProperty("text", "Observateur").
      setProperty("alignment", "center").
      setProperty("font", "Dialog,BOLD,14");
    // The four radio buttons call changeRef with 3, 2, 1 and 0, for "Vous", "Centre de masse",
    // "Grosse étoile" and "Companion". Only "Vous" starts selected, which matches the starting
    // value of 3 in the noref field below.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton4").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Vous").
      setProperty("selected", "true").
      setProperty("action", "_model.changeRef(3)");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "north").
      setProperty("parent", "panelButtons").
      setProperty("text", "Centre de masse").
      setProperty("selected", "false").
      setProperty("action", "_model.changeRef(2)");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "center").
      setProperty("parent", "panelButtons").
      setProperty("text", "Grosse étoile").
      setProperty("selected", "false").
      setProperty("action", "_model.changeRef(1)");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton", "radioButton3").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "south").
      setProperty("parent", "panelButtons").
      setProperty("text", "Companion").
      setProperty("selected", "false").
      setProperty("action", "_model.changeRef(0)");
    // The field is bound to noref and starts at 3. Its zero size and light gray foreground and
    // background keep it from showing as a visible field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField", "field").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("variable", "noref").
      setProperty("value", "3").
      setProperty("size", "0,0").
      setProperty("foreground", "lightGray").
      setProperty("background", "lightGray");
    // This checkbox toggles montreconditions, which is also the visible property of the
    // conditions_initiales frame. Checking it therefore opens that frame.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Conditions").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "panelButtons").
      setProperty("text", "Cond. Initiales").
      setProperty("variable", "montreconditions");
    // Autoscaling is off and both axes use the same minimum and maximum variables, so the view is
    // a fixed square region. Changing either variable in the model rescales both axes together.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "center").
      setProperty("parent", "mainFrame").
      setProperty("autoscaleX", "false").
      setProperty("autoscaleY", "false").
      setProperty("minimumX", "minimum").
      setProperty("maximumX", "maximum").
      setProperty("minimumY", "minimum").
      setProperty("maximumY", "maximum").
      setProperty("size", "380,380").
      setProperty("background", "black");
    // One filled circle is drawn per body, and numBodies sets how many there are. They are placed
    // at xrel and yrel rather than x and y, so the bodies appear at their positions relative to
    // the observer chosen with the radio buttons. Each circle's width and height come from radius,
    // and its color from color.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticleSet", "particleSet").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "drawingPanel").
      setProperty("elementnumber", "numBodies").
      setProperty("x", "xrel").
      setProperty("y", "yrel").
      setProperty("sizex", "radius").
      setProperty("sizey", "radius").
      setProperty("enabled", "true").
      setProperty("style", "FILLED_CIRCLE").
      setProperty("elementposition", "CENTERED").
      setProperty("color", "color");
    // The center-of-mass marker is an image placed at cmxrel and cmyrel. Its position therefore
    // follows the same observer frame as the particles.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlImage", "cmcroix").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "drawingPanel").
      setProperty("image", "_data/croixcm.gif").
      setProperty("x", "cmxrel").
      setProperty("y", "cmyrel").
      setProperty("sizex", "10").
      setProperty("sizey", "10").
      setProperty("visible", "true").
      setProperty("scalex", "4.0e9").
      setProperty("scaley", "4.0e9").
      setProperty("elementposition", "CENTERED");
    // There is one trace per body, fed from the same xrel and yrel arrays as the particles, so the
    // traces follow the selected observer too. maxpoints caps each trace at 400 points, skippoints
    // is set to 6, and the whole set shows only while showTraces is true.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlTraceSet", "traces").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "drawingPanel").
      setProperty("elementnumber", "numBodies").
      setProperty("maxpoints", "400").
      setProperty("skippoints", "6").
      setProperty("x", "xrel").
      setProperty("y", "yrel").
      setProperty("connected", "true").
      setProperty("linecolor", "color").
      setProperty("markershape", "NO_MARKER").
      setProperty("visible", "showTraces");
    // Force arrows start at the bodies as drawn, xrel and yrel. The small scale factor is needed
    // because force magnitudes are far larger than the drawing's coordinate range.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet", "desforces").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "drawingPanel").
      setProperty("elementnumber", "numBodies").
      setProperty("x", "xrel").
      setProperty("y", "yrel").
      setProperty("sizex", "fx").
      setProperty("sizey", "fy").
      setProperty("visible", "forcesvis").
      setProperty("scalex", "1.0e-15").
      setProperty("scaley", "1.0e-15").
      setProperty("color", "green");
    // The acceleration arrows use a scale of 1.0e14. The force arrows above use 1.0e-15. The
    // acceleration arrows appear only while accvis is true.
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet", "desacc").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "drawingPanel").
      setProperty("elementnumber", "numBodies").
      setProperty("x", "xrel").
      setProperty("y", "yrel").
      setProperty("sizex", "ax").
      setProperty("sizey", "ay").
      setProperty("visible", "accvis").
      setProperty("scalex", "1.0e14").
      setProperty("scaley", "1.0e14").
      setProperty("color", "pink");
    // The second frame holds the initial-condition sliders. Its visibility is bound to
    // montreconditions and not set to a fixed value, so it stays hidden until the Cond. Initiales
    // box is checked.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "conditions_initiales").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("waitForReset", "true").
      setProperty("title", "conditions_initiales").
      setProperty("layout", "flow:left,0,0").
      setProperty("visible", "montreconditions").
      setProperty("size", "300,300");
    // Every slider in this frame calls _model._initialize() when moved, so any change to an
    // initial condition re-initializes the model. This slider covers relative masses from 0.1 to 1
    // and starts at 0.5.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "masse-2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "north").
      setProperty("parent", "conditions_initiales").
      setProperty("variable", "m2ini").
      setProperty("value", "0.5").
      setProperty("minimum", "0.1").
      setProperty("maximum", "1").
      setProperty("action", "_model._initialize()").
      setProperty("format", "Masse relative du companion = #.#").
      setProperty("ticks", "9").
      setProperty("size", "300,60");
    // This slider and vit_x_soleil set no starting value, unlike the vy sliders. Their range is
    // -1.0e4 to 1.0e4 m/s, shown with the "####" pattern.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "vit_x_comp").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "conditions_initiales").
      setProperty("variable", "vx1ini").
      setProperty("minimum", "-1.0e4").
      setProperty("maximum", "1.0e4").
      setProperty("action", "_model._initialize()").
      setProperty("format", "Vx du companion = #### m/s").
      setProperty("size", "300,60");
    // The companion's y-velocity starts at 0.5e4, which is 5000 m/s. The sun's y-velocity below
    // starts at 0.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "vit_y_comp").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "center").
      setProperty("parent", "conditions_initiales").
      setProperty("variable", "vy1ini").
      setProperty("value", "0.5e4").
      setProperty("minimum", "-1.0e4").
      setProperty("maximum", "1.0e4").
      setProperty("action", "_model._initialize()").
      setProperty("format", "Vy du companion = #### m/s").
      setProperty("ticks", "10").
      setProperty("size", "300,60");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "vit_x_soleil").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "conditions_initiales").
      setProperty("variable", "vx2ini").
      setProperty("minimum", "-1.0e4").
      setProperty("maximum", "1.0e4").
      setProperty("action", "_model._initialize()").
      setProperty("format", "Vx du soleil =#### m/s").
      setProperty("size", "300,60");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "vit_y_soleil").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "south").
      setProperty("parent", "conditions_initiales").
      setProperty("variable", "vy2ini").
      setProperty("value", "0").
      setProperty("minimum", "-1.0e4").
      setProperty("maximum", "1.0e4").
      setProperty("action", "_model._initialize()").
      setProperty("format", "Vy du soleil = #### m/s").
      setProperty("ticks", "10").
      setProperty("size", "300,60");
  }


  /**
   * Reads the user-defined variables and passes the values to
   * the corresponding simulation variables.
   */
  public void read() {
    // Copies every shared variable from the controls into the model. Arrays are copied element by
    // element into the model's existing arrays, so each model field keeps its own array object.
    // Scalars are assigned directly.
    _model.numBodies = getInt("numBodies");
    // The cast expects the control variable to hold a double[]. Any other object stored under this
    // name fails here with a ClassCastException.
    double[] mass = (double[]) (getValue("mass").getObject());
    int len = mass.length;
    // The copy count is the smaller of the two lengths. For example, a 5-element control array and
    // a 2-element model array copy only 2 values. If the control array is shorter, the model
    // entries past its end keep their old values. The same clamping pattern repeats for every
    // array below.
    if (len>_model.mass.length) {
      len=_model.mass.length;
    }
    for(int i=0; i<len; i++) {
      _model.mass[i] = mass[i];
    }
    double[] radius = (double[]) (getValue("radius").getObject());
    len = radius.length;
    if (len>_model.radius.length) {
      len=_model.radius.length;
    }
    for(int i=0; i<len; i++) {
      _model.radius[i] = radius[i];
    }
    double[] x = (double[]) (getValue("x").getObject());
    len = x.length;
    if (len>_model.x.length) {
      len=_model.x.length;
    }
    for(int i=0; i<len; i++) {
      _model.x[i] = x[i];
    }
    double[] y = (double[]) (getValue("y").getObject());
    len = y.length;
    if (len>_model.y.length) {
      len=_model.y.length;
    }
    for(int i=0; i<len; i++) {
      _model.y[i] = y[i];
    }
    double[] xrel = (double[]) (getValue("xrel").getObject());
    len = xrel.length;
    if (len>_model.xrel.length) {
      len=_model.xrel.length;
    }
    for(int i=0; i<len; i++) {
      _model.xrel[i] = xrel[i];
    }
    double[] yrel = (double[]) (getValue("yrel").getObject());
    len = yrel.length;
    if (len>_model.yrel.length) {
      len=_model.yrel.length;
    }
    for(int i=0; i<len; i++) {
      _model.yrel[i] = yrel[i];
    }
    double[] vx = (double[]) (getValue("vx").getObject());
    len = vx.length;
    if (len>_model.vx.length) {
      len=_model.vx.length;
    }
    for(int i=0; i<len; i++) {
      _model.vx[i] = vx[i];
    }
    double[] vy = (double[]) (getValue("vy").getObject());
    len = vy.length;
    if (len>_model.vy.length) {
      len=_model.vy.length;
    }
    for(int i=0; i<len; i++) {
      _model.vy[i] = vy[i];
    }
    double[] ax = (double[]) (getValue("ax").getObject());
    len = ax.length;
    if (len>_model.ax.length) {
      len=_model.ax.length;
    }
    for(int i=0; i<len; i++) {
      _model.ax[i] = ax[i];
    }
    double[] ay = (double[]) (getValue("ay").getObject());
    len = ay.length;
    if (len>_model.ay.length) {
      len=_model.ay.length;
    }
    for(int i=0; i<len; i++) {
      _model.ay[i] = ay[i];
    }
    double[] fx = (double[]) (getValue("fx").getObject());
    len = fx.length;
    if (len>_model.fx.length) {
      len=_model.fx.length;
    }
    for(int i=0; i<len; i++) {
      _model.fx[i] = fx[i];
    }
    double[] fy = (double[]) (getValue("fy").getObject());
    len = fy.length;
    if (len>_model.fy.length) {
      len=_model.fy.length;
    }
    for(int i=0; i<len; i++) {
      _model.fy[i] = fy[i];
    }
    // The colors are copied as plain Objects, so this step puts no type limit on the elements
    // themselves.
    Object[] color = (Object[]) (getValue("color").getObject());
    len = color.length;
    if (len>_model.color.length) {
      len=_model.color.length;
    }
    for(int i=0; i<len; i++) {
      _model.color[i] = color[i];
    }
    // Scalar values are read with the getter that matches each model field's type: getDouble,
    // getBoolean, getInt or getObject for cmcolor.
    _model.time = getDouble("time");
    _model.dt = getDouble("dt");
    _model.G = getDouble("G");
    _model.minimum = getDouble("minimum");
    _model.maximum = getDouble("maximum");
    _model.forcesvis = getBoolean("forcesvis");
    _model.accvis = getBoolean("accvis");
    // noref is read as an int. This is the variable the hidden number field binds to.
    _model.noref = getInt("noref");
    _model.montreconditions = getBoolean("montreconditions");
    _model.vy1ini = getDouble("vy1ini");
    _model.vy2ini = getDouble("vy2ini");
    _model.m1ini = getDouble("m1ini");
    _model.m2ini = getDouble("m2ini");
    _model.vx1ini = getDouble("vx1ini");
    _model.vx2ini = getDouble("vx2ini");
    _model.cmx = getDouble("cmx");
    _model.cmy = getDouble("cmy");
    _model.cmvx = getDouble("cmvx");
    _model.cmvy = getDouble("cmvy");
    _model.cmcolor = getObject("cmcolor");
    _model.taille = getDouble("taille");
    _model.massetotale = getDouble("massetotale");
    _model.cmxrel = getDouble("cmxrel");
    _model.cmyrel = getDouble("cmyrel");
    _model.cmvyrel = getDouble("cmvyrel");
    _model.cmvxrel = getDouble("cmvxrel");
  }


  /**
   * Reads the user-defined variables and passes the values to
   * the corresponding simulation variables.
   * @param name java.lang.String
   */
  public void read(String name) {
    // Copies a single named variable into the model, using the same element-wise, length-clamped
    // array copy as read(). The tests are separate ifs rather than else-ifs, but since the names
    // are all distinct, at most one branch runs. A name that matches none of them, including null,
    // changes nothing.
    if ("numBodies".equals(name)) {
      _model.numBodies = getInt("numBodies");
    }
    // Only this branch declares its own len, so len is scoped to the one array being copied.
    if ("mass".equals(name)) {
      double[] mass = (double[]) (getValue("mass").getObject());
      int len = mass.length;
      if (len>_model.mass.length) {
        len=_model.mass.length;
      }
      for(int i=0; i<len; i++) {
        _model.mass[i] = mass[i];
      }
    }
    if ("radius".equals(name)) {
      double[] radius = (double[]) (getValue("radius").getObject());
      int len = radius.length;
      if (len>_model.radius.length) {
        len=_model.radius.length;
      }
      for(int i=0; i<len; i++) {
        _model.radius[i] = radius[i];
      }
    }
    if ("x".equals(name)) {
      double[] x = (double[]) (getValue("x").getObject());
      int len = x.length;
      if (len>_model.x.length) {
        len=_model.x.length;
      }
      for(int i=0; i<len; i++) {
        _model.x[i] = x[i];
      }
    }
    if ("y".equals(name)) {
      double[] y = (double[]) (getValue("y").getObject());
      int len = y.length;
      if (len>_model.y.length) {
        len=_model.y.length;
      }
      for(int i=0; i<len; i++) {
        _model.y[i] = y[i];
      }
    }
    if ("xrel".equals(name)) {
      double[] xrel = (double[]) (getValue("xrel").getObject());
      int len = xrel.length;
      if (len>_model.xrel.length) {
        len=_model.xrel.length;
      }
      for(int i=0; i<len; i++) {
        _model.xrel[i] = xrel[i];
      }
    }
    if ("yrel".equals(name)) {
      double[] yrel = (double[]) (getValue("yrel").getObject());
      int len = yrel.length;
      if (len>_model.yrel.length) {
        len=_model.yrel.length;
      }
      for(int i=0; i<len; i++) {
        _model.yrel[i] = yrel[i];
      }
    }
    if ("vx".equals(name)) {
      double[] vx = (double[]) (getValue("vx").getObject());
      int len = vx.length;
      if (len>_model.vx.length) {
        len=_model.vx.length;
      }
      for(int i=0; i<len; i++) {
        _model.vx[i] = vx[i];
      }
    }
    if ("vy".equals(name)) {
      double[] vy = (double[]) (getValue("vy").getObject());
      int len = vy.length;
      if (len>_model.vy.length) {
        len=_model.vy.length;
      }
      for(int i=0; i<len; i++) {
        _model.vy[i] = vy[i];
      }
    }
    if ("ax".equals(name)) {
      double[] ax = (double[]) (getValue("ax").getObject());
      int len = ax.length;
      if (len>_model.ax.length) {
        len=_model.ax.length;
      }
      for(int i=0; i<len; i++) {
        _model.ax[i] = ax[i];
      }
    }
    if ("ay".equals(name)) {
      double[] ay = (double[]) (getValue("ay").getObject());
      int len = ay.length;
      if (len>_model.ay.length) {
        len=_model.ay.length;
      }
      for(int i=0; i<len; i++) {
        _model.ay[i] = ay[i];
      }
    }
    if ("fx".equals(name)) {
      double[] fx = (double[]) (getValue("fx").getObject());
      int len = fx.length;
      if (len>_model.fx.length) {
        len=_model.fx.length;
      }
      for(int i=0; i<len; i++) {
        _model.fx[i] = fx[i];
      }
    }
    if ("fy".equals(name)) {
      double[] fy = (double[]) (getValue("fy").getObject());
      int len = fy.length;
      if (len>_model.fy.length) {
        len=_model.fy.length;
      }
      for(int i=0; i<len; i++) {
        _model.fy[i] = fy[i];
      }
    }
    // The color array is copied as Object elements, the same way as in read().
    if ("color".equals(name)) {
      Object[] color = (Object[]) (getValue("color").getObject());
      int len = color.length;
      if (len>_model.color.length) {
        len=_model.color.length;
      }
      for(int i=0; i<len; i++) {
        _model.color[i] = color[i];
      }
    }
    // The remaining branches each assign one scalar field, using the getter that matches its type,
    // as in read().
    if ("time".equals(name)) {
      _model.time = getDouble("time");
    }
    if ("dt".equals(name)) {
      _model.dt = getDouble("dt");
    }
    if ("G".equals(name)) {
      _model.G = getDouble("G");
    }
    if ("minimum".equals(name)) {
      _model.minimum = getDouble("minimum");
    }
    if ("maximum".equals(name)) {
      _model.maximum = getDouble("maximum");
    }
    if ("forcesvis".equals(name)) {
      _model.forcesvis = getBoolean("forcesvis");
    }
    if ("accvis".equals(name)) {
      _model.accvis = getBoolean("accvis");
    }
    if ("noref".equals(name)) {
      _model.noref = getInt("noref");
    }
    if ("montreconditions".equals(name)) {
      _model.montreconditions = getBoolean("montreconditions");
    }
    if ("vy1ini".equals(name)) {
      _model.vy1ini = getDouble("vy1ini");
    }
    if ("vy2ini".equals(name)) {
      _model.vy2ini = getDouble("vy2ini");
    }
    if ("m1ini".equals(name)) {
      _model.m1ini = getDouble("m1ini");
    }
    if ("m2ini".equals(name)) {
      _model.m2ini = getDouble("m2ini");
    }
    if ("vx1ini".equals(name)) {
      _model.vx1ini = getDouble("vx1ini");
    }
    if ("vx2ini".equals(name)) {
      _model.vx2ini = getDouble("vx2ini");
    }
    if ("cmx".equals(name)) {
      _model.cmx = getDouble("cmx");
    }
    if ("cmy".equals(name)) {
      _model.cmy = getDouble("cmy");
    }
    if ("cmvx".equals(name)) {
      _model.cmvx = getDouble("cmvx");
    }
    if ("cmvy".equals(name)) {
      _model.cmvy = getDouble("cmvy");
    }
    if ("cmcolor".equals(name)) {
      _model.cmcolor = getObject("cmcolor");
    }
    if ("taille".equals(name)) {
      _model.taille = getDouble("taille");
    }
    if ("massetotale".equals(name)) {
      _model.massetotale = getDouble("massetotale");
    }
    if ("cmxrel".equals(name)) {
      _model.cmxrel = getDouble("cmxrel");
    }
    if ("cmyrel".equals(name)) {
      _model.cmyrel = getDouble("cmyrel");
    }
    if ("cmvyrel".equals(name)) {
      _model.cmvyrel = getDouble("cmvyrel");
    }
    if ("cmvxrel".equals(name)) {
      _model.cmvxrel = getDouble("cmvxrel");
    }
  }


  /**
   * Updates the visualization with simulation variable values.
   */
  public void update() {
  		// Sets the play and pause state flags first. These are not model fields: they come from
  		// the simulation and are used only for the enabled properties of the Play and Pause
  		// buttons.
  		setValue("_isPlaying", _simulation.isPlaying());
    	setValue("_isPaused", _simulation.isPaused());
    	// Every variable that read() copies in is pushed back here under the same name. This keeps
    	// the two directions symmetric, so a value written by read comes back out unchanged unless
    	// the model alters it in between.
    	setValue("numBodies", _model.numBodies);
    	// The model's array fields are handed to setValue as they are. The elements bound to these
    	// names get the model's current arrays on each update.
    	setValue("mass", _model.mass);
    	setValue("radius", _model.radius);
    	setValue("x", _model.x);
    	setValue("y", _model.y);
    	setValue("xrel", _model.xrel);
    	setValue("yrel", _model.yrel);
    	setValue("vx", _model.vx);
    	setValue("vy", _model.vy);
    	setValue("ax", _model.ax);
    	setValue("ay", _model.ay);
    	setValue("fx", _model.fx);
    	setValue("fy", _model.fy);
    	setValue("color", _model.color);
    	setValue("time", _model.time);
    	setValue("dt", _model.dt);
    	setValue("G", _model.G);
    	setValue("minimum", _model.minimum);
    	setValue("maximum", _model.maximum);
    	setValue("forcesvis", _model.forcesvis);
    	setValue("accvis", _model.accvis);
    	setValue("noref", _model.noref);
    	setValue("montreconditions", _model.montreconditions);
    	setValue("vy1ini", _model.vy1ini);
    	setValue("vy2ini", _model.vy2ini);
    	setValue("m1ini", _model.m1ini);
    	setValue("m2ini", _model.m2ini);
    	setValue("vx1ini", _model.vx1ini);
    	setValue("vx2ini", _model.vx2ini);
    	setValue("cmx", _model.cmx);
    	setValue("cmy", _model.cmy);
    	setValue("cmvx", _model.cmvx);
    	setValue("cmvy", _model.cmvy);
    	setValue("cmcolor", _model.cmcolor);
    	setValue("taille", _model.taille);
    	setValue("massetotale", _model.massetotale);
    	setValue("cmxrel", _model.cmxrel);
    	setValue("cmyrel", _model.cmyrel);
    	setValue("cmvyrel", _model.cmvyrel);
    	setValue("cmvxrel", _model.cmvxrel);
    // The parent update runs last, so the elements refresh only after every value above has been
    // set. Moving it earlier would let the display use values from the previous update.
    super.update();
  }


}
