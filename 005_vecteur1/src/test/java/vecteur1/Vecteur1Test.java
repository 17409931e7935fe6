/*
 * Types components of vectors A and B into a vecteur1_2 window. It then checks the C fields' text
 * and the colours painted in the 3D panel: blue, dark green and red arrows, and a translucent
 * parallelogram. The parallelogram is matched by its colour as blended over white.
 */
package vecteur1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ejstest.Gui;

public class Vecteur1Test {
  private vecteur1_2 model;

  @Before
  public void start() {
    model = new vecteur1_2();
  }

  @After
  public void stop() {
    model._pause();
    Gui.closeAll();
  }

  private String field(String name) {
    // The field's text is read on the event thread.
    return Gui.edt(() -> Gui.find(JTextField.class, name).getText());
  }

  /** The parallelogram's translucent colour as it shows on the white panel. */
  private static Color onWhite(Color fill) {
    // A 1×1 RGB image painted white, then painted with the translucent fill, gives the opaque
    // colour that shows on a white panel. With an alpha of 50 out of 255, little of the fill
    // shows.
    BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 1, 1);
    g.setColor(fill);
    g.fillRect(0, 0, 1, 1);
    return new Color(image.getRGB(0, 0));
  }

  /** Typing A and B shows A x B in the C fields, and the arrows and the parallelogram in the 3D panel. */
  @Test
  public void typedVectorsShowTheirCrossProduct() {
    Gui.type(Gui.find(JTextField.class, "fielday"), "2");
    Gui.type(Gui.find(JTextField.class, "fieldbz"), "3");
    assertEquals(2, model.ay, 0);
    // The C fields are compared as exact text.
    assertEquals("6", field("field"));
    assertEquals("-3", field("field2"));
    assertEquals("1", field("field3"));
    Component panel = Gui.find(JPanel.class, "drawingPanel3D");
    assertTrue(Gui.pixels(panel, Color.blue) > 20);
    assertTrue(Gui.pixels(panel, new Color(0, 130, 0)) > 20);
    assertTrue(Gui.pixels(panel, Color.red) > 20);
    // The parallelogram must cover more than 500 pixels in its blended colour.
    assertTrue(Gui.pixels(panel, onWhite(new Color(220, 192, 192, 50))) > 500);
  }
}
