// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs;

/** A view copies control values into the model (read) and model values out to the controls (update). */
public interface View {
  void read();

  void read(String variable);

  void update();

  void initialize();

  /** The controls take again the starting state the view gave them. */
  void reset();
}
