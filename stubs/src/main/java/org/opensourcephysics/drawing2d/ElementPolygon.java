// Stand-in for the OSP ElementPolygon: an open polyline through its points.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element2D {
  public double lineWidth = 1;
  public double[][] points = new double[0][];

  /**
   * fillColor is never used here, so this stub draws no filled area, unlike the OSP polygon, which
   * can be filled.
   */
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double[][] curve = points;
    if (curve.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(_panel.toPixelX(curve[0][0]), _panel.toPixelY(curve[0][1]));
    for (double[] point : curve) path.lineTo(_panel.toPixelX(point[0]), _panel.toPixelY(point[1]));
    _g.setColor(lineColor);
    _g.setStroke(new BasicStroke((float) lineWidth));
    _g.draw(path);
    _g.setStroke(new BasicStroke());
  }
}
