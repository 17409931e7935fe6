/*
 * Keeps a two-way link between the public fields of a pelsatro_2 model and the named variables of
 * an EJS control window, and builds that window. The constructor registers the simulation and
 * model as targets, resets the model, creates the Swing frame, buttons and drawing panel, and then
 * adds one listener per variable. read() copies every view variable into the matching model field,
 * read(String) copies just one, and update() pushes every model field back into the view before
 * refreshing it. Arrays are copied element by element into the model's existing arrays, up to the
 * shorter of the two lengths.
 */
package pelsatro;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * This class is the view class for pelsatro.
 */

class pelsatroView extends EjsControl implements View {
	/**
	 * Kept so that update() can ask whether the simulation is playing or paused; those two flags
	 * drive which of the Play and Pause buttons is enabled.
	 */
	private pelsatroSimulation _simulation = null;
	/**
	 * Every variable in read(), read(String) and update() maps one-to-one onto a public field of
	 * this object, under the same name.
	 */
	private pelsatro_2 _model = null;
	/**
	 * Builds the view on top of the simulation's model. The result of getModel() is cast to
	 * pelsatro_2, so the simulation must hold a model of that type.
	 */
	public pelsatroView(pelsatroSimulation _simulation, String _name, Frame _frame) {
		// The base control receives the simulation, the window name and the owner frame before any
		// target or component exists.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		_model = (pelsatro_2) _simulation.getModel();
		// The target names "_simulation" and "_model" are the names that action strings such as
		// "_model._play()" and "_model.changeRef(3)" refer to in createControl(). They are
		// registered before createControl() runs so those actions can resolve.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and createControl(), so the components are built
		// only after the model's reset has run.
		_model.reset();
		initialize();
		createControl();
		// Each listener ties a view variable to a call of apply with that same variable's name.
		// The list covers the same names, in the same order, as the branches in read(String) and
		// the assignments in update(), so a variable added to the model needs an entry in all four
		// places.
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
		addListener("cmx","apply(\"cmx\")");
		addListener("cmy","apply(\"cmy\")");
		addListener("cmvx","apply(\"cmvx\")");
		addListener("cmvy","apply(\"cmvy\")");
		addListener("cmcolor","apply(\"cmcolor\")");
		addListener("taille","apply(\"taille\")");
		addListener("massetotale","apply(\"massetotale\")");
		addListener("cmxrel","apply(\"cmxrel\")");
		addListener("cmyrel","apply(\"cmyrel\")");
	}
	/**
	 * Builds each component by its class name and attaches it to a container through its "parent"
	 * property. mainFrame holds the side panel and the drawing panel, and the buttons, check box,
	 * label, radio buttons and field sit in the grid of panelButtons. A property value such as
	 * "numBodies", "xrel", "fx" or "showTraces" names a view variable rather than a literal, so
	 * the drawing follows whatever update() last set. Play is enabled by _isPaused and Pause by
	 * _isPlaying. The radio buttons call changeRef with 3, 2, 1 and 0. The hidden field shows
	 * noref with a starting value of 3, matching the radio button that starts selected. The force
	 * arrows are scaled by 1.0e-15 and the acceleration arrows by 1.0e14, so a force component of
	 * 2.0e15 draws as an arrow of length 2 in panel units. The trace set keeps at most 800 points
	 * and is shown only when the Traces box sets showTraces. showTraces is never read into or
	 * written from the model, so it lives only in the view.
	 */
	private void createControl() {
		// --- create Frame component: mainFrame
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("exit","true")
		.setProperty("waitForReset","true")
		.setProperty("title","Soleil, terre, planète :Observateur")
		.setProperty("layout","border")
		.setProperty("visible","true")
		.setProperty("size","545,420");
		// --- create Panel component: panel
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","mainFrame")
		.setProperty("layout","border")
		.setProperty("size","125,420");
		// --- create Panel component: panelButtons
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","panel")
		.setProperty("layout","grid:0,1,0,0")
		.setProperty("size","125,420");
		// --- create Button component: Play
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("text","Play")
		.setProperty("action","_model._play()")
		.setProperty("enabled","_isPaused");
		// --- create Button component: Pause
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("text","Pause")
		.setProperty("action","_model._pause()")
		.setProperty("enabled","_isPlaying");
		// --- create Button component: Reset
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("text","Reset")
		.setProperty("action","_model._reset()");
		// --- create Checkbox component: Traces
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Traces")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("text","Traces")
		.setProperty("alignment","center")
		.setProperty("variable","showTraces")
		.setProperty("selected","false");
		// --- create Label component: Observateur
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Observateur")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","panelButtons")
		.setProperty("text","Observateur")
		.setProperty("alignment","center")
		.setProperty("background","gray")
		.setProperty("font","Dialog,BOLD,14");
		// --- create RadioButton: radioButton
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","panelButtons")
		.setProperty("text","Centre de masse")
		.setProperty("selected","true")
		.setProperty("action","_model.changeRef(3)")
		.setProperty("foreground","red")
		.setProperty("background","gray");
		// --- create RadioButton: radioButton2
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","panelButtons")
		.setProperty("text","Soleil")
		.setProperty("selected","false")
		.setProperty("action","_model.changeRef(2)")
		.setProperty("foreground","yellow")
		.setProperty("background","gray");
		// --- create RadioButton: radioButton3
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton3")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","south")
		.setProperty("parent","panelButtons")
		.setProperty("text","Terre")
		.setProperty("selected","false")
		.setProperty("action","_model.changeRef(1)")
		.setProperty("foreground","cyan")
		.setProperty("background","gray");
		// --- create RadioButton: radioButton4
		addNamed("org.opensourcephysics.ejs.control.swing.ControlRadioButton","radioButton4")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("text","Jupiter")
		.setProperty("action","_model.changeRef(0)")
		.setProperty("foreground","magenta")
		.setProperty("background","gray");
		// --- create NumberField component: field
		addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","field")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","panelButtons")
		.setProperty("variable","noref")
		.setProperty("value","3")
		.setProperty("editable","false")
		.setProperty("size","0,0")
		.setProperty("foreground","lightGray")
		.setProperty("background","lightGray");
		// --- create DrawingPanel: drawingPanel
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
		.setProperty("size","420,420")
		.setProperty("background","black");
		// --- create ParticleSet: particleSet
		addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticleSet","particleSet")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","drawingPanel")
		.setProperty("elementnumber","numBodies")
		.setProperty("x","xrel")
		.setProperty("y","yrel")
		.setProperty("sizex","radius")
		.setProperty("sizey","radius")
		.setProperty("enabled","true")
		.setProperty("style","FILLED_CIRCLE")
		.setProperty("elementposition","CENTERED")
		.setProperty("color","color");
		// --- create TraceSet: traces
		addNamed("org.opensourcephysics.ejs.control.drawables.ControlTraceSet","traces")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","drawingPanel")
		.setProperty("elementnumber","numBodies")
		.setProperty("maxpoints","800")
		.setProperty("skippoints","6")
		.setProperty("x","xrel")
		.setProperty("y","yrel")
		.setProperty("connected","true")
		.setProperty("linecolor","color")
		.setProperty("markershape","NO_MARKER")
		.setProperty("visible","showTraces");
		// --- create ArrowSet: desforces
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
		// --- create ArrowSet: desacc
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
		// --- create Image: image
		addNamed("org.opensourcephysics.ejs.control.drawables.ControlImage","image")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","drawingPanel")
		.setProperty("image","_data/croixcm.gif")
		.setProperty("x","cmxrel")
		.setProperty("y","cmyrel")
		.setProperty("sizex","1")
		.setProperty("sizey","1")
		.setProperty("visible","true")
		.setProperty("enabled","false")
		.setProperty("scalex","3.e10")
		.setProperty("scaley","3.e10")
		.setProperty("elementposition","CENTERED");
	}

	/**
	 * Copies the whole view state into the model in one pass, starting with numBodies and then
	 * each array and scalar in a fixed order. It does not check that numBodies agrees with the
	 * array lengths.
	 */
	public void read() {
		_model.numBodies = getInt("numBodies");
		// The cast assumes the "mass" variable holds a double array; any other type fails with a
		// ClassCastException before anything is copied for this field.
		double[] _array_mass = (double[]) getValue("mass").getObject();
		int _length_mass = _array_mass.length;
		// The copy is clamped to the model's array length, and the model array itself is never
		// replaced, so its size stays fixed. For example, a view array of 5 values with a model
		// array of 3 copies only indices 0 to 2. A view array of 2 values leaves model index 2 at
		// its old value.
		if (_length_mass>_model.mass.length) _length_mass = _model.mass.length;
		for (int i = 0; i<_length_mass; i++) {
			_model.mass[i] = _array_mass[i];
		}
		double[] _array_radius = (double[]) getValue("radius").getObject();
		int _length_radius = _array_radius.length;
		if (_length_radius>_model.radius.length) _length_radius = _model.radius.length;
		for (int i = 0; i<_length_radius; i++) {
			_model.radius[i] = _array_radius[i];
		}
		// Absolute positions x and y and the relative positions xrel and yrel are copied
		// separately; the drawables in createControl() read only the relative ones.
		double[] _array_x = (double[]) getValue("x").getObject();
		int _length_x = _array_x.length;
		if (_length_x>_model.x.length) _length_x = _model.x.length;
		for (int i = 0; i<_length_x; i++) {
			_model.x[i] = _array_x[i];
		}
		double[] _array_y = (double[]) getValue("y").getObject();
		int _length_y = _array_y.length;
		if (_length_y>_model.y.length) _length_y = _model.y.length;
		for (int i = 0; i<_length_y; i++) {
			_model.y[i] = _array_y[i];
		}
		double[] _array_xrel = (double[]) getValue("xrel").getObject();
		int _length_xrel = _array_xrel.length;
		if (_length_xrel>_model.xrel.length) _length_xrel = _model.xrel.length;
		for (int i = 0; i<_length_xrel; i++) {
			_model.xrel[i] = _array_xrel[i];
		}
		double[] _array_yrel = (double[]) getValue("yrel").getObject();
		int _length_yrel = _array_yrel.length;
		if (_length_yrel>_model.yrel.length) _length_yrel = _model.yrel.length;
		for (int i = 0; i<_length_yrel; i++) {
			_model.yrel[i] = _array_yrel[i];
		}
		double[] _array_vx = (double[]) getValue("vx").getObject();
		int _length_vx = _array_vx.length;
		if (_length_vx>_model.vx.length) _length_vx = _model.vx.length;
		for (int i = 0; i<_length_vx; i++) {
			_model.vx[i] = _array_vx[i];
		}
		double[] _array_vy = (double[]) getValue("vy").getObject();
		int _length_vy = _array_vy.length;
		if (_length_vy>_model.vy.length) _length_vy = _model.vy.length;
		for (int i = 0; i<_length_vy; i++) {
			_model.vy[i] = _array_vy[i];
		}
		// Accelerations and forces follow the same clamped in-place copy as the other arrays.
		// These are the values the two arrow sets draw.
		double[] _array_ax = (double[]) getValue("ax").getObject();
		int _length_ax = _array_ax.length;
		if (_length_ax>_model.ax.length) _length_ax = _model.ax.length;
		for (int i = 0; i<_length_ax; i++) {
			_model.ax[i] = _array_ax[i];
		}
		double[] _array_ay = (double[]) getValue("ay").getObject();
		int _length_ay = _array_ay.length;
		if (_length_ay>_model.ay.length) _length_ay = _model.ay.length;
		for (int i = 0; i<_length_ay; i++) {
			_model.ay[i] = _array_ay[i];
		}
		double[] _array_fx = (double[]) getValue("fx").getObject();
		int _length_fx = _array_fx.length;
		if (_length_fx>_model.fx.length) _length_fx = _model.fx.length;
		for (int i = 0; i<_length_fx; i++) {
			_model.fx[i] = _array_fx[i];
		}
		double[] _array_fy = (double[]) getValue("fy").getObject();
		int _length_fy = _array_fy.length;
		if (_length_fy>_model.fy.length) _length_fy = _model.fy.length;
		for (int i = 0; i<_length_fy; i++) {
			_model.fy[i] = _array_fy[i];
		}
		// Colors are held as Object elements rather than numbers. Each element reference is stored
		// into the model's array, up to the same length limit.
		Object[] _array_color = (Object[]) getValue("color").getObject();
		int _length_color = _array_color.length;
		if (_length_color>_model.color.length) _length_color = _model.color.length;
		for (int i = 0; i<_length_color; i++) {
			_model.color[i] = _array_color[i];
		}
		// Scalars are assigned directly with the typed getters, so each one overwrites the model
		// value whatever it held before.
		_model.time = getDouble("time");
		_model.dt = getDouble("dt");
		_model.G = getDouble("G");
		_model.minimum = getDouble("minimum");
		_model.maximum = getDouble("maximum");
		_model.forcesvis = getBoolean("forcesvis");
		_model.accvis = getBoolean("accvis");
		// noref is read as an int; it is the variable the hidden number field in createControl()
		// shows.
		_model.noref = getInt("noref");
		_model.cmx = getDouble("cmx");
		_model.cmy = getDouble("cmy");
		_model.cmvx = getDouble("cmvx");
		_model.cmvy = getDouble("cmvy");
		// cmcolor is read with getObject, so any object held by the variable is stored without
		// conversion.
		_model.cmcolor = getObject("cmcolor");
		_model.taille = getDouble("taille");
		_model.massetotale = getDouble("massetotale");
		_model.cmxrel = getDouble("cmxrel");
		_model.cmyrel = getDouble("cmyrel");
	}

	/**
	 * Copies only the variable named by _name into the model, using the same clamped element copy
	 * as read() for arrays. Each check is a separate if, but because the names are all distinct,
	 * at most one branch runs. A name that matches none, or null (since "x".equals(null) is
	 * false), changes nothing.
	 */
	public void read(final String _name) {
		if ("numBodies".equals(_name)) {
			_model.numBodies = getInt("numBodies");
		}
		if ("mass".equals(_name)) {
			// Same steps as the matching block in read(): cast to double[], clamp to the model's
			// length, then copy index by index.
			double[] _array_mass = (double[]) getValue("mass").getObject();
			int _length_mass = _array_mass.length;
			if (_length_mass>_model.mass.length) _length_mass = _model.mass.length;
			for (int i = 0; i<_length_mass; i++) {
				_model.mass[i] = _array_mass[i];
			}
		}
		if ("radius".equals(_name)) {
			double[] _array_radius = (double[]) getValue("radius").getObject();
			int _length_radius = _array_radius.length;
			if (_length_radius>_model.radius.length) _length_radius = _model.radius.length;
			for (int i = 0; i<_length_radius; i++) {
				_model.radius[i] = _array_radius[i];
			}
		}
		if ("x".equals(_name)) {
			double[] _array_x = (double[]) getValue("x").getObject();
			int _length_x = _array_x.length;
			if (_length_x>_model.x.length) _length_x = _model.x.length;
			for (int i = 0; i<_length_x; i++) {
				_model.x[i] = _array_x[i];
			}
		}
		if ("y".equals(_name)) {
			double[] _array_y = (double[]) getValue("y").getObject();
			int _length_y = _array_y.length;
			if (_length_y>_model.y.length) _length_y = _model.y.length;
			for (int i = 0; i<_length_y; i++) {
				_model.y[i] = _array_y[i];
			}
		}
		// The relative coordinates are the values the particle set, trace set, arrow sets and
		// image position use, so writing them here changes what is drawn at the next update.
		if ("xrel".equals(_name)) {
			double[] _array_xrel = (double[]) getValue("xrel").getObject();
			int _length_xrel = _array_xrel.length;
			if (_length_xrel>_model.xrel.length) _length_xrel = _model.xrel.length;
			for (int i = 0; i<_length_xrel; i++) {
				_model.xrel[i] = _array_xrel[i];
			}
		}
		if ("yrel".equals(_name)) {
			double[] _array_yrel = (double[]) getValue("yrel").getObject();
			int _length_yrel = _array_yrel.length;
			if (_length_yrel>_model.yrel.length) _length_yrel = _model.yrel.length;
			for (int i = 0; i<_length_yrel; i++) {
				_model.yrel[i] = _array_yrel[i];
			}
		}
		if ("vx".equals(_name)) {
			double[] _array_vx = (double[]) getValue("vx").getObject();
			int _length_vx = _array_vx.length;
			if (_length_vx>_model.vx.length) _length_vx = _model.vx.length;
			for (int i = 0; i<_length_vx; i++) {
				_model.vx[i] = _array_vx[i];
			}
		}
		if ("vy".equals(_name)) {
			double[] _array_vy = (double[]) getValue("vy").getObject();
			int _length_vy = _array_vy.length;
			if (_length_vy>_model.vy.length) _length_vy = _model.vy.length;
			for (int i = 0; i<_length_vy; i++) {
				_model.vy[i] = _array_vy[i];
			}
		}
		if ("ax".equals(_name)) {
			double[] _array_ax = (double[]) getValue("ax").getObject();
			int _length_ax = _array_ax.length;
			if (_length_ax>_model.ax.length) _length_ax = _model.ax.length;
			for (int i = 0; i<_length_ax; i++) {
				_model.ax[i] = _array_ax[i];
			}
		}
		if ("ay".equals(_name)) {
			double[] _array_ay = (double[]) getValue("ay").getObject();
			int _length_ay = _array_ay.length;
			if (_length_ay>_model.ay.length) _length_ay = _model.ay.length;
			for (int i = 0; i<_length_ay; i++) {
				_model.ay[i] = _array_ay[i];
			}
		}
		if ("fx".equals(_name)) {
			double[] _array_fx = (double[]) getValue("fx").getObject();
			int _length_fx = _array_fx.length;
			if (_length_fx>_model.fx.length) _length_fx = _model.fx.length;
			for (int i = 0; i<_length_fx; i++) {
				_model.fx[i] = _array_fx[i];
			}
		}
		if ("fy".equals(_name)) {
			double[] _array_fy = (double[]) getValue("fy").getObject();
			int _length_fy = _array_fy.length;
			if (_length_fy>_model.fy.length) _length_fy = _model.fy.length;
			for (int i = 0; i<_length_fy; i++) {
				_model.fy[i] = _array_fy[i];
			}
		}
		// Array elements are copied by reference here as well. Only indices below the smaller of
		// the two lengths are touched.
		if ("color".equals(_name)) {
			Object[] _array_color = (Object[]) getValue("color").getObject();
			int _length_color = _array_color.length;
			if (_length_color>_model.color.length) _length_color = _model.color.length;
			for (int i = 0; i<_length_color; i++) {
				_model.color[i] = _array_color[i];
			}
		}
		// From here down, each branch assigns a single scalar with the typed getter that read()
		// uses for the same name.
		if ("time".equals(_name)) {
			_model.time = getDouble("time");
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if ("G".equals(_name)) {
			_model.G = getDouble("G");
		}
		if ("minimum".equals(_name)) {
			_model.minimum = getDouble("minimum");
		}
		if ("maximum".equals(_name)) {
			_model.maximum = getDouble("maximum");
		}
		if ("forcesvis".equals(_name)) {
			_model.forcesvis = getBoolean("forcesvis");
		}
		if ("accvis".equals(_name)) {
			_model.accvis = getBoolean("accvis");
		}
		// noref uses getInt here, matching the int read in read().
		if ("noref".equals(_name)) {
			_model.noref = getInt("noref");
		}
		if ("cmx".equals(_name)) {
			_model.cmx = getDouble("cmx");
		}
		if ("cmy".equals(_name)) {
			_model.cmy = getDouble("cmy");
		}
		if ("cmvx".equals(_name)) {
			_model.cmvx = getDouble("cmvx");
		}
		if ("cmvy".equals(_name)) {
			_model.cmvy = getDouble("cmvy");
		}
		// cmcolor is the one scalar read with getObject instead of a typed getter.
		if ("cmcolor".equals(_name)) {
			_model.cmcolor = getObject("cmcolor");
		}
		if ("taille".equals(_name)) {
			_model.taille = getDouble("taille");
		}
		if ("massetotale".equals(_name)) {
			_model.massetotale = getDouble("massetotale");
		}
		// cmxrel and cmyrel place the image in the drawing panel, so updating them moves that
		// image on the next refresh.
		if ("cmxrel".equals(_name)) {
			_model.cmxrel = getDouble("cmxrel");
		}
		if ("cmyrel".equals(_name)) {
			_model.cmyrel = getDouble("cmyrel");
		}
	}

	/**
	 * Pushes the model into the view, the opposite direction from read(). The first two values
	 * come from the simulation rather than the model; they are the enablement flags that
	 * createControl() binds to the Play and Pause buttons.
	 */
	public void update() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// numBodies sets how many elements the particle, trace and arrow sets draw. It is set
		// before the arrays that those sets read per element.
		setValue("numBodies",_model.numBodies);
		// Each array is handed to setValue as the model's own array object. Together with the
		// in-place copies in read(), this keeps the view and model working on arrays of the same
		// length.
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
		setValue("color",_model.color);
		setValue("time",_model.time);
		setValue("dt",_model.dt);
		setValue("G",_model.G);
		setValue("minimum",_model.minimum);
		setValue("maximum",_model.maximum);
		setValue("forcesvis",_model.forcesvis);
		setValue("accvis",_model.accvis);
		// noref is pushed back so the hidden field reflects the model's value after changeRef or
		// any other change.
		setValue("noref",_model.noref);
		setValue("cmx",_model.cmx);
		setValue("cmy",_model.cmy);
		setValue("cmvx",_model.cmvx);
		setValue("cmvy",_model.cmvy);
		setValue("cmcolor",_model.cmcolor);
		setValue("taille",_model.taille);
		setValue("massetotale",_model.massetotale);
		// These are the coordinates the image in the drawing panel is positioned at.
		setValue("cmxrel",_model.cmxrel);
		setValue("cmyrel",_model.cmyrel);
		// The base update runs only after every variable has been set, so the components refresh
		// against one consistent set of values and not a mix of old and new.
		super.update();
	}
}
