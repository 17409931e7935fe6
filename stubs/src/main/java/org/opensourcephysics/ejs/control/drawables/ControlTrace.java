// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

/** One trace: a trace set of one element. */
public class ControlTrace extends ControlTraceSet {
}
