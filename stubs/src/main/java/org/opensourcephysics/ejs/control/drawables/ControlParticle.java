// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.drawables;

/** One particle: a particle set of one element. */
public class ControlParticle extends ControlParticleSet {
}
