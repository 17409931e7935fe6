// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control;

/** One entry of a control's value table, as getValue(name) hands it out. */
public class Value {
  private final Object object;

  Value(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
