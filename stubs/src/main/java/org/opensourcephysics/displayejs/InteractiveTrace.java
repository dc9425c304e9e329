// Stand-in for the OSP InteractiveTrace: the newest maxPoints points added, drawn connected and with markers.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.LinkedList;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element2D;

public class InteractiveTrace extends Element2D {
  public boolean active = true, norepeat = false, connected = true;
  public int maxPoints = 0, markerSize = 0;
  public final LinkedList<double[]> points = new LinkedList<double[]>();

  /** Adds a point, skipping one equal to the last when norepeat */
  public synchronized void addPoint(double _x, double _y) {
    if (norepeat && !points.isEmpty() && points.getLast()[0] == _x && points.getLast()[1] == _y) return;
    points.add(new double[] { _x, _y });
    if (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public synchronized void clear() { points.clear(); }

  public synchronized void draw(DrawingPanel2D _panel, Graphics2D _g) {
    Path2D.Double path = new Path2D.Double();
    _g.setColor(lineColor);
    for (double[] point : points) {
      double pixelX = _panel.toPixelX(point[0]), pixelY = _panel.toPixelY(point[1]);
      if (path.getCurrentPoint() == null || !connected) path.moveTo(pixelX, pixelY);
      else path.lineTo(pixelX, pixelY);
      if ("ELLIPSE".equals(style) && markerSize > 0) {
        _g.draw(new Ellipse2D.Double(pixelX - markerSize, pixelY - markerSize, 2 * markerSize, 2 * markerSize));
      }
    }
    _g.draw(path);
  }
}
