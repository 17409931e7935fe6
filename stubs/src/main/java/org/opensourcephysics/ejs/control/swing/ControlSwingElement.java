// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.opensourcephysics.ejs.control.ControlElement;

/** The properties every Swing element shares: size, colours, font, visible, enabled, alignment. */
public abstract class ControlSwingElement extends ControlElement {
  /** Set by each subclass's constructor. */
  protected JComponent component;

  @Override
  public Component getComponent() {
    return component;
  }

  @Override
  protected void changed(String property, Object value) {
    switch (property) {
      case "size":
        int[] size = integers((String) value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "foreground":
        component.setForeground((Color) value);
        break;
      case "background":
        component.setBackground((Color) value);
        component.setOpaque(true);
        break;
      case "font":
        component.setFont(Font.decode(((String) value).replace(',', '-')));
        break;
      case "visible":
        component.setVisible((Boolean) value);
        break;
      case "enabled":
        component.setEnabled((Boolean) value);
        break;
      case "alignment":
        int alignment = value.equals("left") ? SwingConstants.LEFT : SwingConstants.CENTER;
        if (component instanceof JLabel) ((JLabel) component).setHorizontalAlignment(alignment);
        if (component instanceof AbstractButton) ((AbstractButton) component).setHorizontalAlignment(alignment);
        break;
      // Any property not listed here, such as tooltip, is silently ignored in this stub, whereas
      // the EJS element applies it.
      default:
    }
  }
}
