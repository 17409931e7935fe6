// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;

/** A panel: layout ("border", "grid:rows,cols,hgap,vgap", "flow:left,hgap,vgap") and border insets. */
public class ControlPanel extends ControlSwingElement {
  public ControlPanel() {
    component = new JPanel(new BorderLayout());
  }

  @Override
  public void addChild(ControlElement child) {
    add(component, child);
  }

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("layout")) {
      component.setLayout(layout((String) value));
    } else if (property.equals("border")) {
      int[] insets = integers((String) value);
      component.setBorder(BorderFactory.createEmptyBorder(insets[0], insets[1], insets[2], insets[3]));
    } else {
      super.changed(property, value);
    }
  }

  /** Adds a child's component, at its position ("north"...) when the container has a border layout. */
  static void add(Container container, ControlElement child) {
    if (child.getComponent() == null) return;
    String position = child.text("position");
    if (container.getLayout() instanceof BorderLayout) {
      position = position == null ? "center" : position;
      container.add(child.getComponent(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
    } else {
      container.add(child.getComponent());
    }
  }

  static LayoutManager layout(String text) {
    String[] parts = text.split("[:,]");
    switch (parts[0]) {
      case "grid":
        int[] grid = integers(text.substring(5));
        return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
      case "flow":
        int[] gaps = integers(text.substring(text.indexOf(',') + 1));
        int align = parts[1].equals("left") ? FlowLayout.LEFT : FlowLayout.CENTER;
        return new FlowLayout(align, gaps[0], gaps[1]);
      // Any layout name other than grid or flow gives a border layout in this stub, while the EJS
      // panel also accepts other layouts, such as hbox and vbox.
      default:
        return new BorderLayout();
    }
  }
}
