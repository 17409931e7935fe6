// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

/** A button whose click runs its action. */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    component = button;
    button.addActionListener(e -> userChange());
  }

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else super.changed(property, value);
  }
}
