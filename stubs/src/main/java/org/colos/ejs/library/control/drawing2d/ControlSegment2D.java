// Stand-in for the EJS runtime's ControlSegment2D: a segment from (x,y) to (x+sizeX,y+sizeY).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement2D {
  public ControlSegment2D() { super(new ElementSegment()); }
}
