// Stand-in for the EJS runtime's ControlShapeSet2D: numberOfElements shapes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement2D {
  public ControlShapeSet2D() { super(new Set()); }
  protected Element2D createPart() { return new ElementShape(); }
}
