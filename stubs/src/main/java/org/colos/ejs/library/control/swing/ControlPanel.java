// Stand-in for the EJS runtime's ControlPanel: a panel with a flow layout and an etched border.
package org.colos.ejs.library.control.swing;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Only a value starting with FLOW: changes the layout in this stub, unlike the EJS panel, which
 * also accepts other layouts such as border and grid.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void applyProperty(String _property, Object _value) {
    String value = _value.toString();
    if ("layout".equals(_property) && value.startsWith("FLOW:")) { // FLOW:alignment,hgap,vgap
      String[] parts = value.substring(5).split(",");
      int alignment = "left".equals(parts[0]) ? FlowLayout.LEFT : "right".equals(parts[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
      panel.setLayout(new FlowLayout(alignment, Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
    }
    else if ("borderType".equals(_property)) {
      panel.setBorder(BorderFactory.createEtchedBorder("LOWERED_ETCHED".equals(value) ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
    }
  }
}
