// Stand-in for the EJS runtime (not the original): written from what the six programs call.
package org.opensourcephysics.ejs;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Joins a model and its view and runs the animation. Every step runs on the Swing event thread
 * (the timer's own thread); a call from another thread waits for the event thread to run it.
 */
public class Simulation {
  private Model model;
  private View view;
  private boolean autoplay;
  private final Timer timer = new Timer(40, e -> step());

  /** Resources are looked up on the class path, so the codebase is not needed. */
  public void setCodebase(URL codebase) {
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    setDelay(1000 / fps);
  }

  public void setDelay(int delay) {
    timer.setDelay(delay);
    timer.setInitialDelay(delay);
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** Stops the animation, starts the model again from its first values, then plays if autoplay is set. */
  public void reset() {
    onEdt(() -> {
      pause();
      model.reset();
      initialize();
      if (autoplay) play();
    });
  }

  public void initialize() {
    onEdt(() -> {
      model.initialize();
      model.update();
      view.initialize();
      view.update();
    });
  }

  public void step() {
    onEdt(() -> {
      model.step();
      model.update();
      view.update();
    });
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public boolean saveState(String file) {
    throw new UnsupportedOperationException("saveState");
  }

  public boolean readState(String file) {
    throw new UnsupportedOperationException("readState");
  }

  public boolean setVariables(String assignments) {
    throw new UnsupportedOperationException("setVariables");
  }

  public boolean setVariables(String names, String values, String separator) {
    throw new UnsupportedOperationException("setVariables");
  }

  public String getVariable(String names) {
    throw new UnsupportedOperationException("getVariable");
  }

  private static void onEdt(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
}
