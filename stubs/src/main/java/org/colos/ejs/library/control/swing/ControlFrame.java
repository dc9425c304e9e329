// Stand-in for the EJS runtime's ControlFrame: a window whose children are placed by their position.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(defaultScreen());
  private boolean captured = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        control.call(properties.get("onExit"));
        if ("true".equals(properties.get("exit"))) System.exit(0);
      }
    });
  }

  /** The screen set by EjsControl.setDefaultScreen, where it exists */
  static private GraphicsConfiguration defaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return (screen >= 0 && screen < screens.length) ? screens[screen].getDefaultConfiguration() : null;
  }

  public Object getObject() { return frame; }

  /** Hides the window for good and hands over its content */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }

  protected void applyProperty(String _property, Object _value) {
    if ("title".equals(_property)) frame.setTitle(_value.toString());
    else if ("size".equals(_property)) {
      int[] size = toPair(_value);
      frame.setSize(size[0], size[1]);
    }
    else if ("location".equals(_property)) {
      int[] location = toPair(_value);
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + location[0], screen.y + location[1]);
    }
    else if ("visible".equals(_property)) { // shown once the properties that follow have placed it
      final boolean visible = toBoolean(_value);
      SwingUtilities.invokeLater(new Runnable() {
        public void run() { frame.setVisible(visible && !captured && !name.equals(control.getWindowName())); }
      });
    }
  }
}
