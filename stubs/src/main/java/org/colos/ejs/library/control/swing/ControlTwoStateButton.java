// Stand-in for the EJS runtime's ControlTwoStateButton: a button whose state is a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Icon imageOn = null, imageOff = null;

  /** Runs the action of the state it is in, and flips its variable */
  protected void clicked() {
    boolean wasOn = on;
    variableChanged("variable", !wasOn);
    fire(wasOn ? "actionOn" : "actionOff");
  }

  protected void applyProperty(String _property, Object _value) {
    if ("variable".equals(_property)) on = toBoolean(_value);
    else if ("imageOn".equals(_property)) imageOn = toIcon(_value);
    else if ("imageOff".equals(_property)) imageOff = toIcon(_value);
    else super.applyProperty(_property, _value);
    button.setIcon(on ? imageOn : imageOff);
  }
}
