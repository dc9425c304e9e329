// Stand-in for the EJS runtime's LauncherApplet: an applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** The Frame that holds the applet, or null */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return (window instanceof Frame) ? (Frame) window : null;
  }

  /** Moves the content of the model's window into the applet; the window itself stays hidden */
  public void captureWindow(AbstractModel _theModel, String _windowName) {
    setContentPane(((ControlFrame) _theModel.getView().getElement(_windowName)).capture());
    validate();
  }
}
