// Stand-in for the EJS runtime's ControlDrawingPanel: a panel that draws its children in a world box.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement _child) { panel.addElement((Element2D) _child.getObject()); }

  public void update() {
    super.update();
    panel.repaint();
  }

  /**
   * Only the world box and square are read in this stub; other properties of the EJS drawing panel
   * are ignored.
   */
  protected void applyProperty(String _property, Object _value) {
    if ("minimumX".equals(_property)) panel.minimumX = toDouble(_value);
    else if ("maximumX".equals(_property)) panel.maximumX = toDouble(_value);
    else if ("minimumY".equals(_property)) panel.minimumY = toDouble(_value);
    else if ("maximumY".equals(_property)) panel.maximumY = toDouble(_value);
    else if ("square".equals(_property)) panel.square = toBoolean(_value);
  }
}
