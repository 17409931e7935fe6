/*
 * Connects a two-body gravity model shown as "Terre, lune et soleil" to a window of Swing controls
 * and drawables built by name. The constructor registers the simulation and model as targets,
 * resets the model, builds the element tree in createControl and registers one listener per model
 * variable. Control values flow into the model's fields through read() or read(String), and model
 * fields flow back out to the controls through update(). The view writes the model's public fields
 * directly, so the model must expose every field listed here with a matching type. The model's
 * arrays are filled in place and never replaced.
 */
package jalvolin;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Binds the jalvolin_2 model to the EJS controls. read copies control values into model
 * fields, and update copies model fields back out to the controls. Each model variable appears in
 * four places that must match: a listener in the constructor, a line in read(), a branch in
 * read(String) and a setValue in update().
 */
class jalvolinView extends EjsControl implements View {
  /**
   * Kept so update() can ask whether the run is playing or paused. It is also registered under the
   * target name "_simulation".
   */
  private jalvolinSimulation _simulation = null;
  /**
   * Every read method writes into this object's public fields, and update() reads from them. The
   * cast in the constructor fixes its type as jalvolin_2.
   */
  private jalvolin_2 _model = null;

  /**
   * The order of steps matters. The targets are registered first, so that action strings such as
   * "_model._play()" can resolve "_model". The model is then reset before any control exists, and
   * the listeners are added only after createControl has created the named elements.
   */
  public jalvolinView (jalvolinSimulation simulation, String _interface, Frame _frame) {
    // Hands the simulation, the interface string and the owning frame to EjsControl before any
    // field here is set.
    super(simulation,_interface,_frame);
    _simulation = simulation;
    // Throws ClassCastException if the simulation's model is not a jalvolin_2.
    _model = (jalvolin_2) simulation.getModel();
    // The names "_simulation" and "_model" are the prefixes used inside the action properties in
    // createControl, so renaming a target breaks those actions.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting here runs before initialize and createControl, so the model's state is set before
    // any element is built.
    _model.reset();
    initialize();
    createControl();
    // Each name appears twice, once as the watched variable and once inside the apply expression.
    // Both copies must be the same string as the literal tested in read(String) and the key used
    // in update(). _isPlaying and _isPaused get no listener because they only flow outward, from
    // update() to the Play and Pause buttons.
    addListener("numBodies","apply(\"numBodies\")");
    addListener("mass","apply(\"mass\")");
    addListener("radius","apply(\"radius\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("xrel","apply(\"xrel\")");
    addListener("yrel","apply(\"yrel\")");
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
    addListener("noref","apply(\"noref\")");
    addListener("traces","apply(\"traces\")");
    addListener("oldtraces","apply(\"oldtraces\")");
    addListener("cmx","apply(\"cmx\")");
    addListener("cmy","apply(\"cmy\")");
    addListener("cmvx","apply(\"cmvx\")");
    addListener("cmvy","apply(\"cmvy\")");
    addListener("cmcolor","apply(\"cmcolor\")");
    addListener("taille","apply(\"taille\")");
    addListener("massetotale","apply(\"massetotale\")");
    addListener("cmxrel","apply(\"cmxrel\")");
    addListener("cmyrel","apply(\"cmyrel\")");
    addListener("magnify","apply(\"magnify\")");
    addListener("xMoon","apply(\"xMoon\")");
    addListener("yMoon","apply(\"yMoon\")");
  }

  /**
   * Every parent property names an element that was added earlier in this method, which gives the
   * tree mainFrame > panel > panelButtons and panel2, and mainFrame > drawingPanel > drawables.
   * Property values that name model variables, such as xrel, traces or minimum, are bound to them,
   * while literals such as 1.0e-15 are fixed. Play is enabled by _isPaused and Pause by
   * _isPlaying. The radio buttons call changeRef(0) and changeRef(1). The noref field is sized 0,0
   * and coloured like its background. The particle set and trace set draw 2 elements, while the
   * arrow sets draw numBodies elements.
   */
  private void createControl () {
    // Descriptions of elements in the control object
    // Object type: org.opensourcephysics.ejs.control.swing.ControlFrame
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("waitForReset","true")
        .setProperty("title","Terre, lune et soleil")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("size","520,420");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlPanel
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","mainFrame")
        .setProperty("layout","border")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlPanel
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","panel")
        .setProperty("layout","grid:0,1,0,0")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlButton
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelButtons")
        .setProperty("text","Play")
        .setProperty("action","_model._play()")
        .setProperty("enabled","_isPaused")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlButton
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelButtons")
        .setProperty("text","Pause")
        .setProperty("action","_model._pause()")
        .setProperty("enabled","_isPlaying")
        .setProperty("foreground","black")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlButton
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelButtons")
        .setProperty("text","Reset")
        .setProperty("action","_model._reset()")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlCheckBox
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Traces")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelButtons")
        .setProperty("text","Traces")
        .setProperty("alignment","center")
        .setProperty("variable","traces")
        .setProperty("selected","false")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlLabel
    addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Observateur")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","panelButtons")
        .setProperty("text","Observateur")
        .setProperty("alignment","center")
        .setProperty("background","white")
        .setProperty("font","Dialog,BOLD,14");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlRadioButton
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","panelButtons")
        .setProperty("text","Soleil")
        .setProperty("alignment","center")
        .setProperty("selected","true")
        .setProperty("action","_model.changeRef(0)")
        .setProperty("foreground","yellow")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlRadioButton
    addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","panelButtons")
        .setProperty("text","Terre")
        .setProperty("alignment","center")
        .setProperty("selected","false")
        .setProperty("action","_model.changeRef(1)")
        .setProperty("foreground","cyan")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlNumberField
    addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","field")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelButtons")
        .setProperty("variable","noref")
        .setProperty("value","0")
        .setProperty("editable","false")
        .setProperty("size","0,0")
        .setProperty("foreground","lightGray")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlPanel
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","panel")
        .setProperty("layout","grid:4,1,0,10")
        .setProperty("background","lightGray");
    // Object type: org.opensourcephysics.ejs.control.swing.ControlDrawingPanel
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","mainFrame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","minimum")
        .setProperty("maximumX","maximum")
        .setProperty("minimumY","minimum")
        .setProperty("maximumY","maximum")
        .setProperty("background","black");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlParticleSet
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticleSet","particleSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("elementnumber","2")
        .setProperty("x","xrel")
        .setProperty("y","yrel")
        .setProperty("sizex","radius")
        .setProperty("sizey","radius")
        .setProperty("enabled","true")
        .setProperty("style","FILLED_CIRCLE")
        .setProperty("elementposition","CENTERED")
        .setProperty("color","color");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlParticle
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticle","lune")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","xMoon")
        .setProperty("y","yMoon")
        .setProperty("sizex","taille")
        .setProperty("sizey","taille")
        .setProperty("visible","true")
        .setProperty("scalex","1")
        .setProperty("scaley","1")
        .setProperty("style","FILLED_CIRCLE")
        .setProperty("elementposition","CENTERED")
        .setProperty("color","lightGray");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlTraceSet
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlTraceSet","traces")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("elementnumber","2")
        .setProperty("maxpoints","400")
        .setProperty("skippoints","6")
        .setProperty("x","xrel")
        .setProperty("y","yrel")
        .setProperty("connected","traces")
        .setProperty("linecolor","color")
        .setProperty("markershape","NO_MARKER")
        .setProperty("visible","traces");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlArrowSet
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet","desforces")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("elementnumber","numBodies")
        .setProperty("x","xrel")
        .setProperty("y","yrel")
        .setProperty("sizex","fx")
        .setProperty("sizey","fy")
        .setProperty("visible","forcesvis")
        .setProperty("scalex","1.0e-15")
        .setProperty("scaley","1.0e-15")
        .setProperty("color","green");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlArrowSet
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlArrowSet","desacc")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("elementnumber","numBodies")
        .setProperty("x","xrel")
        .setProperty("y","yrel")
        .setProperty("sizex","ax")
        .setProperty("sizey","ay")
        .setProperty("visible","accvis")
        .setProperty("scalex","1.0e14")
        .setProperty("scaley","1.0e14")
        .setProperty("color","pink");
    // Object type: org.opensourcephysics.ejs.control.drawables.ControlTrace
    addNamed("org.opensourcephysics.ejs.control.drawables.ControlTrace","trace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("maxpoints","500")
        .setProperty("skippoints","6")
        .setProperty("x","xMoon")
        .setProperty("y","yMoon")
        .setProperty("connected","true")
        .setProperty("linecolor","lightGray")
        .setProperty("markershape","NO_MARKER")
        .setProperty("visible","traces");
  }

  /**
   * Copies every bound variable from the controls into the model in one pass. Scalars are assigned
   * directly, and each array is copied element by element into the model's existing array. The
   * copy stops at the shorter of the two lengths. For example, a 3-element control array into a
   * 2-element model array copies indices 0 and 1 and drops index 2. A 1-element control array into
   * a 2-element model array overwrites only index 0 and leaves index 1 unchanged.
   */
  public void read() {
    // numBodies is read first, but nothing here resizes the model arrays to match it. The arrays
    // keep whatever length the model gave them.
    _model.numBodies = getInt("numBodies");
    // The cast throws ClassCastException if the control holds anything other than a double array.
    // A null value from getValue would throw NullPointerException.
    double[] temp_mass = (double[])(getValue("mass").getObject());
    int tam_mass = temp_mass.length;
    // This clamp is what keeps the copy loop inside the model's array. Without it, a longer
    // control array would throw ArrayIndexOutOfBoundsException.
    if(tam_mass > _model.mass.length) tam_mass = _model.mass.length;
    for(int i = 0; i < tam_mass; i++){
      _model.mass[i] = temp_mass[i];
    }
    double[] temp_radius = (double[])(getValue("radius").getObject());
    int tam_radius = temp_radius.length;
    if(tam_radius > _model.radius.length) tam_radius = _model.radius.length;
    for(int i = 0; i < tam_radius; i++){
      _model.radius[i] = temp_radius[i];
    }
    // Positions x and y are copied just like xrel and yrel. No step here derives one pair from the
    // other, so each pair has to be set on its own.
    double[] temp_x = (double[])(getValue("x").getObject());
    int tam_x = temp_x.length;
    if(tam_x > _model.x.length) tam_x = _model.x.length;
    for(int i = 0; i < tam_x; i++){
      _model.x[i] = temp_x[i];
    }
    double[] temp_y = (double[])(getValue("y").getObject());
    int tam_y = temp_y.length;
    if(tam_y > _model.y.length) tam_y = _model.y.length;
    for(int i = 0; i < tam_y; i++){
      _model.y[i] = temp_y[i];
    }
    double[] temp_xrel = (double[])(getValue("xrel").getObject());
    int tam_xrel = temp_xrel.length;
    if(tam_xrel > _model.xrel.length) tam_xrel = _model.xrel.length;
    for(int i = 0; i < tam_xrel; i++){
      _model.xrel[i] = temp_xrel[i];
    }
    double[] temp_yrel = (double[])(getValue("yrel").getObject());
    int tam_yrel = temp_yrel.length;
    if(tam_yrel > _model.yrel.length) tam_yrel = _model.yrel.length;
    for(int i = 0; i < tam_yrel; i++){
      _model.yrel[i] = temp_yrel[i];
    }
    double[] temp_vx = (double[])(getValue("vx").getObject());
    int tam_vx = temp_vx.length;
    if(tam_vx > _model.vx.length) tam_vx = _model.vx.length;
    for(int i = 0; i < tam_vx; i++){
      _model.vx[i] = temp_vx[i];
    }
    double[] temp_vy = (double[])(getValue("vy").getObject());
    int tam_vy = temp_vy.length;
    if(tam_vy > _model.vy.length) tam_vy = _model.vy.length;
    for(int i = 0; i < tam_vy; i++){
      _model.vy[i] = temp_vy[i];
    }
    double[] temp_ax = (double[])(getValue("ax").getObject());
    int tam_ax = temp_ax.length;
    if(tam_ax > _model.ax.length) tam_ax = _model.ax.length;
    for(int i = 0; i < tam_ax; i++){
      _model.ax[i] = temp_ax[i];
    }
    double[] temp_ay = (double[])(getValue("ay").getObject());
    int tam_ay = temp_ay.length;
    if(tam_ay > _model.ay.length) tam_ay = _model.ay.length;
    for(int i = 0; i < tam_ay; i++){
      _model.ay[i] = temp_ay[i];
    }
    double[] temp_fx = (double[])(getValue("fx").getObject());
    int tam_fx = temp_fx.length;
    if(tam_fx > _model.fx.length) tam_fx = _model.fx.length;
    for(int i = 0; i < tam_fx; i++){
      _model.fx[i] = temp_fx[i];
    }
    double[] temp_fy = (double[])(getValue("fy").getObject());
    int tam_fy = temp_fy.length;
    if(tam_fy > _model.fy.length) tam_fy = _model.fy.length;
    for(int i = 0; i < tam_fy; i++){
      _model.fy[i] = temp_fy[i];
    }
    // Colours arrive as a generic Object array. The element references are copied into
    // model.color, with no cast or check on each element's type.
    Object[] temp_color = (Object[])(getValue("color").getObject());
    int tam_color = temp_color.length;
    if(tam_color > _model.color.length) tam_color = _model.color.length;
    for(int i = 0; i < tam_color; i++){
      _model.color[i] = temp_color[i];
    }
    // The remaining variables are single values read through typed getters: getDouble, getBoolean,
    // getInt, or getObject for cmcolor. The order among them has no effect, because none of them
    // reads another model field.
    _model.time = getDouble("time");
    _model.dt = getDouble("dt");
    _model.G = getDouble("G");
    _model.minimum = getDouble("minimum");
    _model.maximum = getDouble("maximum");
    _model.forcesvis = getBoolean("forcesvis");
    _model.accvis = getBoolean("accvis");
    _model.noref = getInt("noref");
    _model.traces = getBoolean("traces");
    _model.oldtraces = getBoolean("oldtraces");
    _model.cmx = getDouble("cmx");
    _model.cmy = getDouble("cmy");
    _model.cmvx = getDouble("cmvx");
    _model.cmvy = getDouble("cmvy");
    // cmcolor is taken as a plain Object, so whatever the control holds is stored without a type
    // check.
    _model.cmcolor = getObject("cmcolor");
    _model.taille = getDouble("taille");
    _model.massetotale = getDouble("massetotale");
    _model.cmxrel = getDouble("cmxrel");
    _model.cmyrel = getDouble("cmyrel");
    _model.magnify = getDouble("magnify");
    _model.xMoon = getDouble("xMoon");
    _model.yMoon = getDouble("yMoon");
  }

  /**
   * Copies just the one variable whose name equals _n, using the same clamped element copy as
   * read() for arrays. Each test is a separate if with no else, but the literals are all distinct,
   * so at most one branch runs. The literal sits on the left of equals, so a null _n matches
   * nothing and does not throw. Names are compared case-sensitively, so an unknown or wrongly
   * cased name changes nothing.
   */
  public void read(String _n) {
    // numBodies is copied on its own. The arrays are not resized or trimmed when it changes.
    if("numBodies".equals(_n)) _model.numBodies = getInt("numBodies");
    // Array branches repeat the bounded copy from read(). Copying only when the names match keeps
    // a single edited array from overwriting the others.
    if("mass".equals(_n)) {
      double[] temp_mass = (double[])(getValue("mass").getObject());
      int tam_mass = temp_mass.length;
      if(tam_mass > _model.mass.length) tam_mass = _model.mass.length;
      for(int i = 0; i < tam_mass; i++){
        _model.mass[i] = temp_mass[i];
      }
    }
    if("radius".equals(_n)) {
      double[] temp_radius = (double[])(getValue("radius").getObject());
      int tam_radius = temp_radius.length;
      if(tam_radius > _model.radius.length) tam_radius = _model.radius.length;
      for(int i = 0; i < tam_radius; i++){
        _model.radius[i] = temp_radius[i];
      }
    }
    // x and y are separate branches, so changing one leaves the other and the relative positions
    // xrel and yrel as they were.
    if("x".equals(_n)) {
      double[] temp_x = (double[])(getValue("x").getObject());
      int tam_x = temp_x.length;
      if(tam_x > _model.x.length) tam_x = _model.x.length;
      for(int i = 0; i < tam_x; i++){
        _model.x[i] = temp_x[i];
      }
    }
    if("y".equals(_n)) {
      double[] temp_y = (double[])(getValue("y").getObject());
      int tam_y = temp_y.length;
      if(tam_y > _model.y.length) tam_y = _model.y.length;
      for(int i = 0; i < tam_y; i++){
        _model.y[i] = temp_y[i];
      }
    }
    if("xrel".equals(_n)) {
      double[] temp_xrel = (double[])(getValue("xrel").getObject());
      int tam_xrel = temp_xrel.length;
      if(tam_xrel > _model.xrel.length) tam_xrel = _model.xrel.length;
      for(int i = 0; i < tam_xrel; i++){
        _model.xrel[i] = temp_xrel[i];
      }
    }
    if("yrel".equals(_n)) {
      double[] temp_yrel = (double[])(getValue("yrel").getObject());
      int tam_yrel = temp_yrel.length;
      if(tam_yrel > _model.yrel.length) tam_yrel = _model.yrel.length;
      for(int i = 0; i < tam_yrel; i++){
        _model.yrel[i] = temp_yrel[i];
      }
    }
    if("vx".equals(_n)) {
      double[] temp_vx = (double[])(getValue("vx").getObject());
      int tam_vx = temp_vx.length;
      if(tam_vx > _model.vx.length) tam_vx = _model.vx.length;
      for(int i = 0; i < tam_vx; i++){
        _model.vx[i] = temp_vx[i];
      }
    }
    if("vy".equals(_n)) {
      double[] temp_vy = (double[])(getValue("vy").getObject());
      int tam_vy = temp_vy.length;
      if(tam_vy > _model.vy.length) tam_vy = _model.vy.length;
      for(int i = 0; i < tam_vy; i++){
        _model.vy[i] = temp_vy[i];
      }
    }
    if("ax".equals(_n)) {
      double[] temp_ax = (double[])(getValue("ax").getObject());
      int tam_ax = temp_ax.length;
      if(tam_ax > _model.ax.length) tam_ax = _model.ax.length;
      for(int i = 0; i < tam_ax; i++){
        _model.ax[i] = temp_ax[i];
      }
    }
    if("ay".equals(_n)) {
      double[] temp_ay = (double[])(getValue("ay").getObject());
      int tam_ay = temp_ay.length;
      if(tam_ay > _model.ay.length) tam_ay = _model.ay.length;
      for(int i = 0; i < tam_ay; i++){
        _model.ay[i] = temp_ay[i];
      }
    }
    if("fx".equals(_n)) {
      double[] temp_fx = (double[])(getValue("fx").getObject());
      int tam_fx = temp_fx.length;
      if(tam_fx > _model.fx.length) tam_fx = _model.fx.length;
      for(int i = 0; i < tam_fx; i++){
        _model.fx[i] = temp_fx[i];
      }
    }
    if("fy".equals(_n)) {
      double[] temp_fy = (double[])(getValue("fy").getObject());
      int tam_fy = temp_fy.length;
      if(tam_fy > _model.fy.length) tam_fy = _model.fy.length;
      for(int i = 0; i < tam_fy; i++){
        _model.fy[i] = temp_fy[i];
      }
    }
    // For color, a longer control array again copies only the first model.color.length references.
    if("color".equals(_n)) {
      Object[] temp_color = (Object[])(getValue("color").getObject());
      int tam_color = temp_color.length;
      if(tam_color > _model.color.length) tam_color = _model.color.length;
      for(int i = 0; i < tam_color; i++){
        _model.color[i] = temp_color[i];
      }
    }
    // The scalar branches map straight to typed getters. An int variable such as noref must be
    // read with getInt, or the assignment would not compile against the model's field type.
    if("time".equals(_n)) _model.time = getDouble("time");
    if("dt".equals(_n)) _model.dt = getDouble("dt");
    if("G".equals(_n)) _model.G = getDouble("G");
    if("minimum".equals(_n)) _model.minimum = getDouble("minimum");
    if("maximum".equals(_n)) _model.maximum = getDouble("maximum");
    if("forcesvis".equals(_n)) _model.forcesvis = getBoolean("forcesvis");
    if("accvis".equals(_n)) _model.accvis = getBoolean("accvis");
    // noref is the variable bound to the hidden number field and changed through the radio
    // buttons' changeRef actions.
    if("noref".equals(_n)) _model.noref = getInt("noref");
    if("traces".equals(_n)) _model.traces = getBoolean("traces");
    if("oldtraces".equals(_n)) _model.oldtraces = getBoolean("oldtraces");
    if("cmx".equals(_n)) _model.cmx = getDouble("cmx");
    if("cmy".equals(_n)) _model.cmy = getDouble("cmy");
    if("cmvx".equals(_n)) _model.cmvx = getDouble("cmvx");
    if("cmvy".equals(_n)) _model.cmvy = getDouble("cmvy");
    // Like read(), this stores cmcolor as an untyped Object.
    if("cmcolor".equals(_n)) _model.cmcolor = getObject("cmcolor");
    if("taille".equals(_n)) _model.taille = getDouble("taille");
    if("massetotale".equals(_n)) _model.massetotale = getDouble("massetotale");
    if("cmxrel".equals(_n)) _model.cmxrel = getDouble("cmxrel");
    if("cmyrel".equals(_n)) _model.cmyrel = getDouble("cmyrel");
    if("magnify".equals(_n)) _model.magnify = getDouble("magnify");
    if("xMoon".equals(_n)) _model.xMoon = getDouble("xMoon");
    if("yMoon".equals(_n)) _model.yMoon = getDouble("yMoon");
  }

  /**
   * Pushes the simulation's run state and every model field out to the controls. Only then does it
   * call the base class update.
   */
  public void update() {
    // _isPlaying and _isPaused drive the enabled property of Pause and Play. Setting both from the
    // simulation on every update keeps exactly one of the buttons clickable when the two states
    // are opposite.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("numBodies",_model.numBodies);
    // Each model array is handed over as is. The elements that read() later copies back in are the
    // ones the controls hold.
    setValue("mass",_model.mass);
    setValue("radius",_model.radius);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("xrel",_model.xrel);
    setValue("yrel",_model.yrel);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("fx",_model.fx);
    setValue("fy",_model.fy);
    // color and cmcolor go out as Objects, matching the way read() takes them in without a cast.
    setValue("color",_model.color);
    setValue("time",_model.time);
    setValue("dt",_model.dt);
    setValue("G",_model.G);
    setValue("minimum",_model.minimum);
    setValue("maximum",_model.maximum);
    setValue("forcesvis",_model.forcesvis);
    setValue("accvis",_model.accvis);
    // noref is pushed back on every update, so the hidden field shows the model's current value
    // after changeRef runs.
    setValue("noref",_model.noref);
    setValue("traces",_model.traces);
    setValue("oldtraces",_model.oldtraces);
    setValue("cmx",_model.cmx);
    setValue("cmy",_model.cmy);
    setValue("cmvx",_model.cmvx);
    setValue("cmvy",_model.cmvy);
    setValue("cmcolor",_model.cmcolor);
    setValue("taille",_model.taille);
    setValue("massetotale",_model.massetotale);
    setValue("cmxrel",_model.cmxrel);
    setValue("cmyrel",_model.cmyrel);
    setValue("magnify",_model.magnify);
    setValue("xMoon",_model.xMoon);
    setValue("yMoon",_model.yMoon);
    // super.update() is called last, after every setValue in this method. Whatever the base class
    // does on update therefore sees the values from this call.
    super.update();
  }

}
