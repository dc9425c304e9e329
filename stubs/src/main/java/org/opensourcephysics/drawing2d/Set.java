// Stand-in for the OSP Set: a group of elements drawn together.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class Set extends Element2D {
  public Element2D[] elements = new Element2D[0];

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    for (Element2D element : elements) {
      if (element.visible) element.draw(_panel, _g);
    }
  }
}
