// Stand-in for the EJS runtime's ControlText2D: a text of fixed screen size at (x,y).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.opensourcephysics.drawing2d.Element2D;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  protected void applyTo(Element2D _part, String _property, Object _value) {
    ElementText text = (ElementText) _part;
    if ("text".equals(_property)) text.text = _value.toString();
    else if ("elementposition".equals(_property)) text.west = "WEST".equals(_value);
    else if ("font".equals(_property)) { // Family,STYLE,size
      String[] font = _value.toString().split(",");
      int style = "BOLD".equals(font[1]) ? Font.BOLD : "ITALIC".equals(font[1]) ? Font.ITALIC : Font.PLAIN;
      text.font = new Font(font[0], style, Integer.parseInt(font[2].trim()));
    }
    else super.applyTo(_part, _property, _value);
  }
}
