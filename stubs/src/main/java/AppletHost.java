// Stand-in for an applet viewer: shows the applet class named on the command line in a window.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

/** Usage: AppletHost CLASS. The code base is the working folder. */
public class AppletHost implements AppletStub {
  public static void main(String[] _args) throws Exception {
    final Applet applet = (Applet) Class.forName(_args[0]).newInstance();
    applet.setStub(new AppletHost());
    JFrame frame = new JFrame(_args[0]);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    frame.setSize(810, 476);
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
  }

  /**
   * Always true here, whereas an applet viewer's stub reports the applet active only from just
   * before start until just before stop.
   */
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try { return new File(System.getProperty("user.dir")).toURI().toURL(); } catch (MalformedURLException exc) { return null; }
  }
  public String getParameter(String _name) { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int _width, int _height) { }
}
