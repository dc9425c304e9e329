// Stand-in for the EJS runtime's View: what the simulation and the applet call on a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  public void update();
  public void reset();
  public void read(String _variable);
  public ControlElement getElement(String _name);
}
