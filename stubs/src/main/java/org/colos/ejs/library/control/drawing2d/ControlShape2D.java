// Stand-in for the EJS runtime's ControlShape2D: an ellipse, or a wheel with two spokes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }
}
