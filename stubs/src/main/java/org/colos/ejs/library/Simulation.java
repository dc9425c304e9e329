// Stand-in for the EJS runtime's Simulation: runs the model in a loop thread and keeps the view up to date.
package org.colos.ejs.library;

import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  protected TranslatorUtilClass translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  protected boolean underEjs = false;
  private AbstractModel model = null;
  private View view = null;
  private int fps = 20, stepsPerDisplay = 1;
  private boolean autoplay = false;
  private volatile Thread loopThread = null;
  private final ReentrantLock loopLock = new ReentrantLock();

  static public void setPathToLibrary(String _path) { }

  public void setModel(AbstractModel _model) { model = _model; }
  public AbstractModel getModel() { return model; }
  public void setView(View _view) {
    view = _view;
    setViewLocale();
  }
  public View getView() { return view; }
  public void setFPS(int _fps) { fps = _fps; }
  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }
  public void setAutoplay(boolean _play) { autoplay = _play; }
  public void setUnderEjs(boolean _under) { underEjs = _under; }
  public void setCodebase(URL _codebase) { }
  public void processArguments(String[] _args) { }
  public void initEmersion() { }
  /** No translations are shipped: the default text is the translation */
  public String translateString(String _key, String _default) { return _default; }
  protected void setViewLocale() { }

  public void disableLoop() { loopLock.lock(); }
  public void enableLoop() { loopLock.unlock(); }
  public boolean isPlaying() { return loopThread != null; }
  public boolean isPaused() { return loopThread == null; }

  public synchronized void play() {
    if (loopThread != null) return;
    loopThread = new Thread(new Runnable() {
      public void run() { loop(); }
    }, "Simulation loop");
    loopThread.start();
  }

  /** Ends the loop after the pass it is in */
  public synchronized void pause() { loopThread = null; }

  private void loop() {
    Thread thisThread = Thread.currentThread();
    while (loopThread == thisThread) {
      disableLoop();
      try {
        for (int i = 0; i < stepsPerDisplay; i++) {
          model.step();
          model.update();
        }
        view.update();
      } finally { enableLoop(); }
      try { Thread.sleep(1000 / fps); } catch (InterruptedException exc) { return; }
    }
  }

  public void step() {
    model.step();
    model.update();
    view.update();
  }

  public void initialize() {
    model.initialize();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    view.update();
    if (autoplay) play();
  }

  public void onExit() { pause(); }
}
