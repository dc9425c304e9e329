// Stand-in for the EJS runtime's ControlArrow2D: an arrow from (x,y) along (sizeX*scalex,sizeY*scaley).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element2D;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
  public ControlArrow2D() { super(new ElementArrow()); }

  protected void applyTo(Element2D _part, String _property, Object _value) {
    if ("scalex".equals(_property)) ((ElementArrow) _part).scaleX = toDouble(_value);
    else if ("scaley".equals(_property)) ((ElementArrow) _part).scaleY = toDouble(_value);
    else super.applyTo(_part, _property, _value);
  }
}
