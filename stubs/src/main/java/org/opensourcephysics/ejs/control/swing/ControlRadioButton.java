// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A radio button; those of one parent form one group. Choosing it runs its action; a reset selects
 * again the one the view selected, without running its action.
 */
public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    component = button;
    button.addActionListener(e -> userChange());
  }

  @Override
  public void reset() {
    button.setSelected(flag("selected", false));
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "text":
        button.setText((String) value);
        break;
      case "selected":
        button.setSelected((Boolean) value);
        break;
      case "parent":
        JComponent parent = (JComponent) ((ControlElement) value).getComponent();
        ButtonGroup radios = (ButtonGroup) parent.getClientProperty(ButtonGroup.class);
        if (radios == null) parent.putClientProperty(ButtonGroup.class, radios = new ButtonGroup());
        radios.add(button);
        break;
      default:
        super.changed(property, value);
    }
  }
}
