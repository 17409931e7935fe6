// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JLabel;

/** A line of text. */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public ControlLabel() {
    component = label;
  }

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("text")) label.setText((String) value);
    else super.changed(property, value);
  }
}
