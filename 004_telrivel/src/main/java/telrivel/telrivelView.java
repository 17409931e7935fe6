/*
 * Builds the EJS window for the telrivel_2 model and keeps the window's named variables in step
 * with the model's public fields. The constructor registers the simulation and model as targets,
 * resets the model, builds the components in createControl, and attaches a listener to each of the
 * thirteen model variables. update() pushes every field, plus the simulation's playing and paused
 * flags, into the control. read() and read(String) copy control values back into the model, either
 * all at once or one name at a time. Component properties refer to these variable names, so what
 * the panel draws follows what update() last stored.
 */
package telrivel;

import java.awt.Frame;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class telrivelView extends EjsControl implements View{

private telrivelSimulation _simulation = null;
/**
 * Taken from the simulation rather than passed in, so the simulation must already hold the model
 * when this view is built.
 */
private telrivel_2 _model = null;

public telrivelView (telrivelSimulation simulation, String _name, Frame _frame) {
	super(simulation,_name,_frame);
	_simulation = simulation;
	_model = (telrivel_2) simulation.getModel();
	// Registering the simulation and model under these names lets the action strings in
	// createControl, such as "_model._play()", reach them.
	addTarget("_simulation",_simulation);
	addTarget("_model",_model);
	// reset allocates mass, radius, x, y, vx, vy and color. They are null until then, and read,
	// update and the drawing elements all use them.
	_model.reset();
	initialize();
	createControl();
	// Only the thirteen model variables get listeners. showTraces, bound by the Traces check box,
	// has no listener and no model field, so it exists only inside the control.
	addListener("numBodies","apply(\"numBodies\")");
	addListener("mass","apply(\"mass\")");
	addListener("radius","apply(\"radius\")");
	addListener("x","apply(\"x\")");
	addListener("y","apply(\"y\")");
	addListener("vx","apply(\"vx\")");
	addListener("vy","apply(\"vy\")");
	addListener("color","apply(\"color\")");
	addListener("time","apply(\"time\")");
	addListener("dt","apply(\"dt\")");
	addListener("G","apply(\"G\")");
	addListener("minimum","apply(\"minimum\")");
	addListener("maximum","apply(\"maximum\")");
}

/**
 * Each component is named and attached to its container through the "parent" property. Property
 * values such as "minimum", "numBodies" or "_isPaused" are variable names, resolved against the
 * values update() stores.
 */
private void createControl () {
	// The frame uses a border layout: the button panel goes to the west and the drawing panel
	// fills the centre.
	addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","mainFrame").setProperty("layout","border").setProperty("visible","true").setProperty("size","397,320");
	addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","mainFrame").setProperty("layout","border");
	addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panelButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("layout","grid:0,1,0,0");
	// Play is enabled from _isPaused and Pause from _isPlaying. update() refreshes both flags from
	// the simulation, so the buttons follow the run state.
	addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Play").setProperty("action","_model._play()").setProperty("enabled","_isPaused");
	addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Pause").setProperty("action","_model._pause()").setProperty("enabled","_isPlaying");
	addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Reset").setProperty("action","_model._reset()");
	addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Traces").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelButtons").setProperty("text","Traces").setProperty("variable","showTraces").setProperty("selected","true");
	// Autoscaling is off, so both axes span minimum to maximum, by default -2e11 to 2e11, a
	// 4e11-wide square view.
	addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","minimum").setProperty("maximumX","maximum").setProperty("minimumY","minimum").setProperty("maximumY","maximum").setProperty("background","black");
	// Draws numBodies filled circles centred on x[i], y[i], with radius[i] as both width and
	// height in world units. For example, a size of 1.5e10 covers 1.5e10/4e11 = 3.75% of the
	// default width.
	addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticleSet","particleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("x","x").setProperty("y","y").setProperty("sizex","radius").setProperty("sizey","radius").setProperty("enabled","true").setProperty("style","FILLED_CIRCLE").setProperty("elementposition","CENTERED").setProperty("color","color");
	// One trace per body, following the same x and y arrays, in the body's colour. Each trace
	// keeps at most 800 points and is shown only while showTraces is true.
	addNamed("org.opensourcephysics.ejs.control.drawables.ControlTraceSet","traces").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","numBodies").setProperty("maxpoints","800").setProperty("skippoints","6").setProperty("x","x").setProperty("y","y").setProperty("connected","true").setProperty("linecolor","color").setProperty("markershape","NO_MARKER").setProperty("visible","showTraces");
	// A fixed red marker at the origin, sized 1e10. It is not bound to any model variable, so it
	// never moves with the bodies.
	addNamed("org.opensourcephysics.ejs.control.drawables.ControlParticle","particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizex","1.0e10").setProperty("sizey","1.0e10").setProperty("sizez","1.0e10").setProperty("visible","true").setProperty("color","red");
}

/**
 * Copies every control variable back into the model. numBodies is assigned directly, but the model
 * arrays are not reallocated to match it.
 */
public void read () {
	_model.numBodies = getInt("numBodies");
	{
		// The control value must be a double[], or the cast throws ClassCastException.
		double [] argValue = (double []) getValue("mass").getObject();
		int n = argValue.length;
		// Copies only as many elements as the shorter array holds. A 5-element control array fills
		// only the 3 model slots, and a 2-element one leaves the model's third slot unchanged.
		if(n  >  _model.mass.length) n =  _model.mass.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.mass[arg_index] = argValue[arg_index];
		}
	}
	{
		double [] argValue = (double []) getValue("radius").getObject();
		int n = argValue.length;
		if(n  >  _model.radius.length) n =  _model.radius.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.radius[arg_index] = argValue[arg_index];
		}
	}
	{
		double [] argValue = (double []) getValue("x").getObject();
		int n = argValue.length;
		if(n  >  _model.x.length) n =  _model.x.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.x[arg_index] = argValue[arg_index];
		}
	}
	{
		double [] argValue = (double []) getValue("y").getObject();
		int n = argValue.length;
		if(n  >  _model.y.length) n =  _model.y.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.y[arg_index] = argValue[arg_index];
		}
	}
	{
		double [] argValue = (double []) getValue("vx").getObject();
		int n = argValue.length;
		if(n  >  _model.vx.length) n =  _model.vx.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.vx[arg_index] = argValue[arg_index];
		}
	}
	{
		double [] argValue = (double []) getValue("vy").getObject();
		int n = argValue.length;
		if(n  >  _model.vy.length) n =  _model.vy.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.vy[arg_index] = argValue[arg_index];
		}
	}
	{
		// Colour entries are copied as object references, with the same length cap as the numeric
		// arrays.
		Object [] argValue = (Object []) getValue("color").getObject();
		int n = argValue.length;
		if(n  >  _model.color.length) n =  _model.color.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.color[arg_index] = argValue[arg_index];
		}
	}
	// The scalars are overwritten outright, with no range or sign check on dt, minimum or maximum.
	_model.time = getDouble("time");
	_model.dt = getDouble("dt");
	_model.G = getDouble("G");
	_model.minimum = getDouble("minimum");
	_model.maximum = getDouble("maximum");
}

/**
 * Copies back only the variable named by _name; a name that matches none of these does nothing.
 */
public void read (String _name) {
	// The branches are not chained with else, but the names are all different, so at most one
	// branch runs.
	if("numBodies".equals(_name)) {
		_model.numBodies = getInt("numBodies");
	}
	if("mass".equals(_name)) {
		double [] argValue = (double []) getValue("mass").getObject();
		int n = argValue.length;
		if(n  >  _model.mass.length) n =  _model.mass.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.mass[arg_index] = argValue[arg_index];
		}
	}
	if("radius".equals(_name)) {
		double [] argValue = (double []) getValue("radius").getObject();
		int n = argValue.length;
		if(n  >  _model.radius.length) n =  _model.radius.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.radius[arg_index] = argValue[arg_index];
		}
	}
	if("x".equals(_name)) {
		double [] argValue = (double []) getValue("x").getObject();
		int n = argValue.length;
		if(n  >  _model.x.length) n =  _model.x.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.x[arg_index] = argValue[arg_index];
		}
	}
	if("y".equals(_name)) {
		double [] argValue = (double []) getValue("y").getObject();
		int n = argValue.length;
		if(n  >  _model.y.length) n =  _model.y.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.y[arg_index] = argValue[arg_index];
		}
	}
	if("vx".equals(_name)) {
		double [] argValue = (double []) getValue("vx").getObject();
		int n = argValue.length;
		if(n  >  _model.vx.length) n =  _model.vx.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.vx[arg_index] = argValue[arg_index];
		}
	}
	if("vy".equals(_name)) {
		double [] argValue = (double []) getValue("vy").getObject();
		int n = argValue.length;
		if(n  >  _model.vy.length) n =  _model.vy.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.vy[arg_index] = argValue[arg_index];
		}
	}
	if("color".equals(_name)) {
		Object [] argValue = (Object []) getValue("color").getObject();
		int n = argValue.length;
		if(n  >  _model.color.length) n =  _model.color.length;
		for (int arg_index = 0; arg_index < n; arg_index++) {		
			_model.color[arg_index] = argValue[arg_index];
		}
	}
	if("time".equals(_name)) {
		_model.time = getDouble("time");
	}
	if("dt".equals(_name)) {
		_model.dt = getDouble("dt");
	}
	if("G".equals(_name)) {
		_model.G = getDouble("G");
	}
	if("minimum".equals(_name)) {
		_model.minimum = getDouble("minimum");
	}
	if("maximum".equals(_name)) {
		_model.maximum = getDouble("maximum");
	}
}

/**
 * Pushes the model state into the control, which is the reverse of read().
 */
public void update () {
	// The run-state flags are read from the simulation on every update, so the Play and Pause
	// enabled states track play and pause calls.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	setValue("numBodies",_model.numBodies);
	// The model's own array objects are handed to the control. Later steps mutate these same
	// arrays.
	setValue("mass",_model.mass);
	setValue("radius",_model.radius);
	setValue("x",_model.x);
	setValue("y",_model.y);
	setValue("vx",_model.vx);
	setValue("vy",_model.vy);
	setValue("color",_model.color);
	setValue("time",_model.time);
	setValue("dt",_model.dt);
	setValue("G",_model.G);
	setValue("minimum",_model.minimum);
	setValue("maximum",_model.maximum);
	// Runs last, after every value is set, so the superclass's update works on the fresh values.
	super.update();
}

}
