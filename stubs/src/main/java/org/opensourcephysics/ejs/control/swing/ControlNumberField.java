// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

/**
 * A field that shows a number variable; Enter takes the typed number. What the user is typing stays
 * while the variable keeps the value last shown.
 */
public class ControlNumberField extends ControlSwingElement {
  private static final DecimalFormat FORMAT = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

  private final JTextField field = new JTextField(6);
  private Object shown;

  public ControlNumberField() {
    component = field;
    field.addActionListener(e -> {
      try {
        userChange(variable("variable"), Double.valueOf(field.getText().trim()));
      } catch (NumberFormatException notANumber) {
        field.setText(shown == null ? "" : FORMAT.format(shown));
      }
    });
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "value":
        start(value);
        break;
      case "variable":
        if (!value.equals(shown)) field.setText(FORMAT.format(value));
        shown = value;
        break;
      case "editable":
        field.setEditable((Boolean) value);
        break;
      default:
        super.changed(property, value);
    }
  }
}
