// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over [minimum, maximum] that edits a number variable, titled by its format with the
 * value in place of the #-pattern. Its action runs as the user moves it.
 */
public class ControlSlider extends ControlSwingElement {
  private static final int STEPS = 1000;
  private static final Pattern NUMBER = Pattern.compile("[#0][#0,.]*");

  private final JSlider slider = new JSlider(0, STEPS, 0);
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private double value;
  private boolean following;

  public ControlSlider() {
    component = slider;
    slider.setBorder(title);
    slider.addChangeListener(e -> {
      if (following) return;
      value = minimum() + (maximum() - minimum()) * slider.getValue() / STEPS;
      relabel();
      userChange(variable("variable"), value);
    });
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "value":
        start(value);
        break;
      case "variable":
        this.value = ((Number) value).doubleValue();
        follow();
        break;
      case "minimum":
      case "maximum":
        follow();
        break;
      case "format":
        relabel();
        break;
      case "ticks":
        slider.setMajorTickSpacing(STEPS / Math.max(1, ((Number) value).intValue()));
        slider.setPaintTicks(true);
        break;
      default:
        super.changed(property, value);
    }
  }

  private double minimum() {
    return number("minimum", 0);
  }

  private double maximum() {
    return number("maximum", 1);
  }

  /** Moves the knob to the variable's value without reporting a user change. */
  private void follow() {
    following = true;
    slider.setValue((int) Math.round((value - minimum()) / (maximum() - minimum()) * STEPS));
    following = false;
    relabel();
  }

  private void relabel() {
    String format = text("format");
    if (format == null) return;
    Matcher number = NUMBER.matcher(format);
    if (number.find()) {
      DecimalFormat decimal = new DecimalFormat(number.group(), DecimalFormatSymbols.getInstance(Locale.ROOT));
      format = format.substring(0, number.start()) + decimal.format(value) + format.substring(number.end());
    }
    title.setTitle(format);
    slider.repaint();
  }
}
