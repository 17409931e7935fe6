// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs;

/** What a Simulation calls on its model. */
public interface Model {
  void reset();

  void initialize();

  void step();

  void update();
}
