// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JCheckBox;

/** A check box that edits a boolean variable; selected gives its starting value. */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    component = box;
    box.addActionListener(e -> userChange(variable("variable"), box.isSelected()));
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "text":
        box.setText((String) value);
        break;
      case "selected":
        start(value);
        break;
      case "variable":
        box.setSelected((Boolean) value);
        break;
      default:
        super.changed(property, value);
    }
  }
}
