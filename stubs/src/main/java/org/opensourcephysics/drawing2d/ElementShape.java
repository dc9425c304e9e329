// Stand-in for the OSP ElementShape: an ellipse centred at (x,y); style WHEEL adds two spokes turned by the transformation.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

public class ElementShape extends Element2D {
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double centerX = _panel.toPixelX(x), centerY = _panel.toPixelY(y);
    double width = _panel.toPixelX(x + sizeX) - centerX, height = _panel.toPixelY(y - sizeY) - centerY;
    Ellipse2D ellipse = new Ellipse2D.Double(centerX - width / 2, centerY - height / 2, width, height);
    if (fillColor != null) {
      _g.setColor(fillColor);
      _g.fill(ellipse);
    }
    if (lineColor == null) return;
    _g.setColor(lineColor);
    _g.draw(ellipse);
    if (!"WHEEL".equals(style)) return;
    for (int spoke = 0; spoke < 2; spoke++) { // counterclockwise, with y up
      double angle = transformation + spoke * Math.PI / 2;
      double dx = width / 2 * Math.cos(angle), dy = height / 2 * Math.sin(angle);
      _g.draw(new Line2D.Double(centerX - dx, centerY + dy, centerX + dx, centerY - dy));
    }
  }
}
