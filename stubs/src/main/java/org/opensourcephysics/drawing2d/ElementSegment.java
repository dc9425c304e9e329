// Stand-in for the OSP ElementSegment: a segment from (x,y) to (x+sizeX,y+sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element2D {
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    _g.setColor(lineColor);
    _g.draw(new Line2D.Double(_panel.toPixelX(x), _panel.toPixelY(y), _panel.toPixelX(x + sizeX), _panel.toPixelY(y + sizeY)));
  }
}
