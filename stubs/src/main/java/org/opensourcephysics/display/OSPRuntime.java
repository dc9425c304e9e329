// Stand-in for the OSP OSPRuntime: the look and feel of the windows.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  static public boolean loadExportTool = true;

  /** Sets the installed look and feel whose name or class name matches, and window decorations */
  static public void setLookAndFeel(boolean _decorateWindows, String _lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(_decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(_lookAndFeel) || info.getClassName().equals(_lookAndFeel)) {
        try { UIManager.setLookAndFeel(info.getClassName()); } catch (Exception exc) { exc.printStackTrace(); }
      }
    }
  }
}
