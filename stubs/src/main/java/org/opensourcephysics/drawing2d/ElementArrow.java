// Stand-in for the OSP ElementArrow: an arrow from (x,y) along (sizeX*scaleX,sizeY*scaleY).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementArrow extends Element2D {
  public double scaleX = 1, scaleY = 1;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double fromX = _panel.toPixelX(x), fromY = _panel.toPixelY(y);
    double toX = _panel.toPixelX(x + sizeX * scaleX), toY = _panel.toPixelY(y + sizeY * scaleY);
    _g.setColor(lineColor);
    _g.draw(new Line2D.Double(fromX, fromY, toX, toY));
    if (fromX == toX && fromY == toY) return;
    double angle = Math.atan2(toY - fromY, toX - fromX);
    for (int side = -1; side <= 1; side += 2) { // the head: two strokes of 8 pixels
      double headAngle = angle + Math.PI - side * Math.PI / 8;
      _g.draw(new Line2D.Double(toX, toY, toX + 8 * Math.cos(headAngle), toY + 8 * Math.sin(headAngle)));
    }
  }
}
