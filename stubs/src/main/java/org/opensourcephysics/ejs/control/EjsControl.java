// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs.control;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

/** The control a generated view extends: the value table plus the actions it offers its elements. */
public class EjsControl extends GroupControl {
  private final Simulation simulation;
  private JTextArea messages;

  /** The view name and the frame are not used: the elements make their own windows. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Action apply("name"): the model field takes the control's value. */
  public void apply(String variable) {
    ((View) this).read(variable);
  }

  /** Action updateAfterModelAction(): derived values and the Play/Pause states follow a user's action at once. */
  public void updateAfterModelAction() {
    simulation.getModel().update();
    ((View) this).update();
  }

  /** Writes to the messages: a plain text window opened at the first message, echoed to standard output. */
  public void print(String text) {
    System.out.print(text);
    SwingUtilities.invokeLater(() -> {
      if (messages == null) {
        messages = new JTextArea(12, 40);
        messages.setEditable(false);
        messages.setName("messages");
        JFrame window = new JFrame("Messages");
        window.add(new JScrollPane(messages));
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
      }
      messages.append(text);
    });
  }

  public void println(String text) {
    print(text + "\n");
  }

  public void println() {
    print("\n");
  }

  public void clearMessages() {
    SwingUtilities.invokeLater(() -> {
      if (messages != null) messages.setText("");
    });
  }
}
