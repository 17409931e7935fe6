/*
 * Keeps the public fields of a SyvaVia model in step with named values in an EJS control, so that
 * Swing widgets and drawables can show and edit them. The constructor registers the simulation and
 * the model as targets, resets the model, builds the widget tree, and then attaches a listener to
 * each shared variable. read() copies every control value into the model and read(String) copies
 * only one. update() pushes the play state and every model value back to the control and then lets
 * the superclass refresh. Widgets refer to variables by name strings, so the names used in
 * createControl, the listeners, read and update must stay identical.
 */
package syvaVia;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view class that invokes the control system.
 */
class SyvaViaView extends EjsControl implements View {

/** _simulation field */
    private SyvaViaSimulation _simulation = null;

/** _model field */
    private SyvaVia _model = null;

/**
 * Constructor
 * @param _simulation SyvaViaSimulation
 * @param _name String
 * @param _frame Frame
 */
    public SyvaViaView(SyvaViaSimulation _simulation, String _name, Frame _frame) {
        // The superclass gets the simulation, the view name and an optional parent frame before
        // any of this view's fields are set.
        super(_simulation, _name, _frame);
        this._simulation = _simulation;
        // getModel() must return a SyvaVia, or this cast throws ClassCastException and the view is
        // never built.
        this._model = (SyvaVia)_simulation.getModel();
        // Action strings such as "_model._play()" are resolved against these registered names, so
        // the targets must exist before createControl() builds the buttons that use them.
        addTarget("_simulation",this._simulation);
        addTarget("_model",this._model);
        // The model is reset before the widgets are built, so its arrays and scalars already hold
        // their starting values when the elements are bound to them.
        this._model.reset();
        initialize();
        createControl();
        // Listeners are added to the control
      addListener("numBodies","apply(\"numBodies\")");
      addListener("mass","apply(\"mass\")");
      addListener("radius","apply(\"radius\")");
      addListener("x","apply(\"x\")");
      addListener("y","apply(\"y\")");
      addListener("vx","apply(\"vx\")");
      addListener("vy","apply(\"vy\")");
      addListener("ax","apply(\"ax\")");
      addListener("ay","apply(\"ay\")");
      addListener("fx","apply(\"fx\")");
      addListener("fy","apply(\"fy\")");
      addListener("color","apply(\"color\")");
      addListener("time","apply(\"time\")");
      addListener("dt","apply(\"dt\")");
      addListener("G","apply(\"G\")");
      addListener("minimum","apply(\"minimum\")");
      addListener("maximum","apply(\"maximum\")");
      addListener("forcesvis","apply(\"forcesvis\")");
      addListener("accvis","apply(\"accvis\")");
      addListener("cmx","apply(\"cmx\")");
      addListener("cmy","apply(\"cmy\")");
      addListener("cmvx","apply(\"cmvx\")");
      addListener("cmvy","apply(\"cmvy\")");
      addListener("cmcolor","apply(\"cmcolor\")");
      addListener("taille","apply(\"taille\")");
      addListener("massetotale","apply(\"massetotale\")");
    }

/**
 * Creates the simulation view.
 */
    private void createControl() {
        // Every element sets _ejs_SecondAction_ to updateAfterModelAction(), which runs after the
        // element's own action. The main frame uses a border layout, so the button panel and the
        // drawing panel take the west and center slots.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Soleil, Terre, Jupiter : forces et accélérations").setProperty("layout","border").setProperty("visible","true").setProperty("size","397,320");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","west").setProperty("parent","mainFrame").setProperty("layout","border");
        // A grid of zero rows and one column stacks the buttons and checkboxes vertically in a
        // single column.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("layout","grid:0,1,0,0");
        // Play is enabled through _isPlaying and _isPaused, and Pause below through the same two
        // values. update() sets them from the simulation, so both buttons follow the state seen at
        // the last update.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Play").setProperty("action","_model._play()").setProperty("enabled","_isPaused");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Pause").setProperty("action","_model._pause()").setProperty("enabled","_isPlaying");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Reset").setProperty("action","_model._reset()");
        // The three checkboxes write booleans into showTraces, forcesvis and accvis. Only
        // forcesvis and accvis have listeners and are read back into the model.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Traces").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Traces").setProperty("variable","showTraces").setProperty("selected","false");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Forces").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Forces").setProperty("variable","forcesvis").setProperty("selected","false");
        addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Accélérations").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Accélérations").setProperty("variable","accvis").setProperty("selected","false");
        // With autoscaling off, both axes span minimum to maximum, so changing those two model
        // values rescales the drawing. For example, minimum -8e11 and maximum 8e11 give a square
        // view 1.6e12 units wide.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","minimum").setProperty("maximumX","maximum").setProperty("minimumY","minimum").setProperty("maximumY","maximum").setProperty("background","black");
        // The set draws numBodies elements from the x, y, radius and color arrays, so each of
        // those arrays must hold at least numBodies entries.
        addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticleSet","particleSet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("x","x").setProperty("y","y").setProperty("sizex","radius").setProperty("sizey","radius").setProperty("enabled","true").setProperty("style","FILLED_CIRCLE").setProperty("elementposition","CENTERED").setProperty("color","color");
        // Traces reuse the body positions and colors, keep at most 400 points per body with
        // skippoints 6, and show only while showTraces is true.
        addNamed("org.opensourcephysics.ejs.control.drawables.ControlTraceSet","traces").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("maxpoints","400").setProperty("skippoints","6").setProperty("x","x").setProperty("y","y").setProperty("connected","true").setProperty("linecolor","color").setProperty("markershape","NO_MARKER").setProperty("visible","showTraces");
        // Force arrows start at each body and use fx and fy scaled by 1.0e-14. For example, a
        // force component of 3.5e22 draws as 3.5e8 in world units.
        addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet","desforces").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("x","x").setProperty("y","y").setProperty("sizex","fx").setProperty("sizey","fy").setProperty("visible","forcesvis").setProperty("scalex","1.0e-14").setProperty("scaley","1.0e-14").setProperty("color","green");
        // Acceleration arrows use a scale of 1.0e13, so an acceleration component of 6e-3 draws as
        // 6e10 world units.
        addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet","desacc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("visible","accvis").setProperty("scalex","1.0e13").setProperty("scaley","1.0e13").setProperty("color","pink");
        // The image is centered on (cmx, cmy) with size 10 and scale 4.0e9 on each axis. It moves
        // whenever update() pushes new cmx and cmy values.
        addNamed("org.opensourcephysics.ejs.control.drawables.ControlImage","image").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("image","_data/croixcm.gif").setProperty("x","cmx").setProperty("y","cmy").setProperty("sizex","10").setProperty("sizey","10").setProperty("visible","true").setProperty("scalex","4.0e9").setProperty("scaley","4.0e9").setProperty("elementposition","CENTERED");
    }

/**
 * Reads all data from the control.
 */
    public void read() {
    // read() copies numBodies first and then every array, then the scalars. Every array is copied
    // element by element into the model's own array, up to the shorter of the two lengths.
    _model.numBodies = getInt("numBodies");
    // This cast throws ClassCastException if the control holds anything other than a double[]
    // under "mass".
    double[] mymass = (double[])getValue("mass").getObject();
    int mysize = mymass.length;
    // Bounding by the model's length prevents index overflow. If the control holds 5 masses and
    // the model 3, only 3 are copied. If the control holds 2, model mass[2] keeps its old value.
    if (mysize>(_model.mass).length) mysize = (_model.mass).length;
    for (int i = 0; i<mysize; i++) {
      _model.mass [i] = mymass[i];
    }
    double[] myradius = (double[])getValue("radius").getObject();
    mysize = myradius.length;
    if (mysize>(_model.radius).length) mysize = (_model.radius).length;
    for (int i = 0; i<mysize; i++) {
      _model.radius [i] = myradius[i];
    }
    double[] myx = (double[])getValue("x").getObject();
    mysize = myx.length;
    if (mysize>(_model.x).length) mysize = (_model.x).length;
    for (int i = 0; i<mysize; i++) {
      _model.x [i] = myx[i];
    }
    double[] myy = (double[])getValue("y").getObject();
    mysize = myy.length;
    if (mysize>(_model.y).length) mysize = (_model.y).length;
    for (int i = 0; i<mysize; i++) {
      _model.y [i] = myy[i];
    }
    double[] myvx = (double[])getValue("vx").getObject();
    mysize = myvx.length;
    if (mysize>(_model.vx).length) mysize = (_model.vx).length;
    for (int i = 0; i<mysize; i++) {
      _model.vx [i] = myvx[i];
    }
    double[] myvy = (double[])getValue("vy").getObject();
    mysize = myvy.length;
    if (mysize>(_model.vy).length) mysize = (_model.vy).length;
    for (int i = 0; i<mysize; i++) {
      _model.vy [i] = myvy[i];
    }
    double[] myax = (double[])getValue("ax").getObject();
    mysize = myax.length;
    if (mysize>(_model.ax).length) mysize = (_model.ax).length;
    for (int i = 0; i<mysize; i++) {
      _model.ax [i] = myax[i];
    }
    double[] myay = (double[])getValue("ay").getObject();
    mysize = myay.length;
    if (mysize>(_model.ay).length) mysize = (_model.ay).length;
    for (int i = 0; i<mysize; i++) {
      _model.ay [i] = myay[i];
    }
    double[] myfx = (double[])getValue("fx").getObject();
    mysize = myfx.length;
    if (mysize>(_model.fx).length) mysize = (_model.fx).length;
    for (int i = 0; i<mysize; i++) {
      _model.fx [i] = myfx[i];
    }
    double[] myfy = (double[])getValue("fy").getObject();
    mysize = myfy.length;
    if (mysize>(_model.fy).length) mysize = (_model.fy).length;
    for (int i = 0; i<mysize; i++) {
      _model.fy [i] = myfy[i];
    }
    // Colors travel as Object[], so any element type is accepted and copied as is, again bounded
    // by the model array's length.
    Object[] mycolor = (Object[])getValue("color").getObject();
    mysize = mycolor.length;
    if (mysize>(_model.color).length) mysize = (_model.color).length;
    for (int i = 0; i<mysize; i++) {
      _model.color [i] = mycolor[i];
    }
    // Scalars are overwritten unconditionally with whatever the control holds under each name.
    _model.time = getDouble("time");
    _model.dt = getDouble("dt");
    _model.G = getDouble("G");
    _model.minimum = getDouble("minimum");
    _model.maximum = getDouble("maximum");
    _model.forcesvis = getBoolean("forcesvis");
    _model.accvis = getBoolean("accvis");
    _model.cmx = getDouble("cmx");
    _model.cmy = getDouble("cmy");
    _model.cmvx = getDouble("cmvx");
    _model.cmvy = getDouble("cmvy");
    // cmcolor is copied as a plain Object, with no type check.
    _model.cmcolor = getObject("cmcolor");
    _model.taille = getDouble("taille");
    _model.massetotale = getDouble("massetotale");
    }

/**
 * Reads a particular datum from the control.
 * @param _n String
 */
    public void read(String _n) {
    // Each name is tested in its own if block, with no early return. A name that matches none of
    // these, or a null _n, leaves the model unchanged, because equals on a literal never throws.
    if ("numBodies".equals(_n)) {
      _model.numBodies = getInt("numBodies");
    }
    if ("mass".equals(_n)) {
      // This is the same bounded copy as in read(), limited to the one array named by _n, so the
      // other arrays keep their model values.
      double[] mymass = (double[])getValue("mass").getObject();
      int mysize = mymass.length;
      if (mysize>(_model.mass).length) mysize = (_model.mass).length;
      for (int i = 0; i<mysize; i++) {
        _model.mass [i] = mymass[i];
      }
    }
    if ("radius".equals(_n)) {
      double[] myradius = (double[])getValue("radius").getObject();
      int mysize = myradius.length;
      if (mysize>(_model.radius).length) mysize = (_model.radius).length;
      for (int i = 0; i<mysize; i++) {
        _model.radius [i] = myradius[i];
      }
    }
    if ("x".equals(_n)) {
      double[] myx = (double[])getValue("x").getObject();
      int mysize = myx.length;
      if (mysize>(_model.x).length) mysize = (_model.x).length;
      for (int i = 0; i<mysize; i++) {
        _model.x [i] = myx[i];
      }
    }
    if ("y".equals(_n)) {
      double[] myy = (double[])getValue("y").getObject();
      int mysize = myy.length;
      if (mysize>(_model.y).length) mysize = (_model.y).length;
      for (int i = 0; i<mysize; i++) {
        _model.y [i] = myy[i];
      }
    }
    if ("vx".equals(_n)) {
      double[] myvx = (double[])getValue("vx").getObject();
      int mysize = myvx.length;
      if (mysize>(_model.vx).length) mysize = (_model.vx).length;
      for (int i = 0; i<mysize; i++) {
        _model.vx [i] = myvx[i];
      }
    }
    if ("vy".equals(_n)) {
      double[] myvy = (double[])getValue("vy").getObject();
      int mysize = myvy.length;
      if (mysize>(_model.vy).length) mysize = (_model.vy).length;
      for (int i = 0; i<mysize; i++) {
        _model.vy [i] = myvy[i];
      }
    }
    if ("ax".equals(_n)) {
      double[] myax = (double[])getValue("ax").getObject();
      int mysize = myax.length;
      if (mysize>(_model.ax).length) mysize = (_model.ax).length;
      for (int i = 0; i<mysize; i++) {
        _model.ax [i] = myax[i];
      }
    }
    if ("ay".equals(_n)) {
      double[] myay = (double[])getValue("ay").getObject();
      int mysize = myay.length;
      if (mysize>(_model.ay).length) mysize = (_model.ay).length;
      for (int i = 0; i<mysize; i++) {
        _model.ay [i] = myay[i];
      }
    }
    if ("fx".equals(_n)) {
      double[] myfx = (double[])getValue("fx").getObject();
      int mysize = myfx.length;
      if (mysize>(_model.fx).length) mysize = (_model.fx).length;
      for (int i = 0; i<mysize; i++) {
        _model.fx [i] = myfx[i];
      }
    }
    if ("fy".equals(_n)) {
      double[] myfy = (double[])getValue("fy").getObject();
      int mysize = myfy.length;
      if (mysize>(_model.fy).length) mysize = (_model.fy).length;
      for (int i = 0; i<mysize; i++) {
        _model.fy [i] = myfy[i];
      }
    }
    // The single-variable color copy also uses Object[] and the shorter of the two lengths.
    if ("color".equals(_n)) {
      Object[] mycolor = (Object[])getValue("color").getObject();
      int mysize = mycolor.length;
      if (mysize>(_model.color).length) mysize = (_model.color).length;
      for (int i = 0; i<mysize; i++) {
        _model.color [i] = mycolor[i];
      }
    }
    if ("time".equals(_n)) {
      _model.time = getDouble("time");
    }
    if ("dt".equals(_n)) {
      _model.dt = getDouble("dt");
    }
    if ("G".equals(_n)) {
      _model.G = getDouble("G");
    }
    if ("minimum".equals(_n)) {
      _model.minimum = getDouble("minimum");
    }
    if ("maximum".equals(_n)) {
      _model.maximum = getDouble("maximum");
    }
    // Checkbox changes reach the model here, because the Forces and Accélérations checkboxes write
    // into forcesvis and accvis.
    if ("forcesvis".equals(_n)) {
      _model.forcesvis = getBoolean("forcesvis");
    }
    if ("accvis".equals(_n)) {
      _model.accvis = getBoolean("accvis");
    }
    if ("cmx".equals(_n)) {
      _model.cmx = getDouble("cmx");
    }
    if ("cmy".equals(_n)) {
      _model.cmy = getDouble("cmy");
    }
    if ("cmvx".equals(_n)) {
      _model.cmvx = getDouble("cmvx");
    }
    if ("cmvy".equals(_n)) {
      _model.cmvy = getDouble("cmvy");
    }
    if ("cmcolor".equals(_n)) {
      _model.cmcolor = getObject("cmcolor");
    }
    if ("taille".equals(_n)) {
      _model.taille = getDouble("taille");
    }
    if ("massetotale".equals(_n)) {
      _model.massetotale = getDouble("massetotale");
    }
    }

/**
 * Updates the view. Sends all data to the control.
 */
    public void update() {
        // The play state is pushed first, because the Play and Pause buttons bind their enabled
        // property to _isPaused and _isPlaying.
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
    // Every model field goes back under the same name that read() uses. Arrays are passed as the
    // model's arrays, so the drawables see the current positions, forces and accelerations.
    setValue("numBodies",_model.numBodies);
    setValue("mass",_model.mass);
    setValue("radius",_model.radius);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("fx",_model.fx);
    setValue("fy",_model.fy);
    setValue("color",_model.color);
    setValue("time",_model.time);
    setValue("dt",_model.dt);
    setValue("G",_model.G);
    setValue("minimum",_model.minimum);
    setValue("maximum",_model.maximum);
    setValue("forcesvis",_model.forcesvis);
    setValue("accvis",_model.accvis);
    setValue("cmx",_model.cmx);
    setValue("cmy",_model.cmy);
    setValue("cmvx",_model.cmvx);
    setValue("cmvy",_model.cmvy);
    setValue("cmcolor",_model.cmcolor);
    setValue("taille",_model.taille);
    setValue("massetotale",_model.massetotale);
        // The superclass update runs only after every value has been set, so each element
        // refreshes with one consistent snapshot of the model.
        super.update();
    }

}
