// Stand-in for the OSP DrawingPanel2D: draws its elements in the world box, y up.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * This stub only scales and paints its elements, with no axes and no mouse interaction, unlike the
 * OSP drawing panel.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One unit has the same length on both axes: one range is widened around its centre */
  public boolean square = false;
  private final List<Element2D> elements = new CopyOnWriteArrayList<Element2D>();
  private double left, top, scaleX, scaleY;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element2D _element) { elements.add(_element); }

  public double toPixelX(double _x) { return (_x - left) * scaleX; }
  public double toPixelY(double _y) { return (top - _y) * scaleY; }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    double width = getWidth(), height = getHeight();
    scaleX = width / (maximumX - minimumX);
    scaleY = height / (maximumY - minimumY);
    left = minimumX;
    top = maximumY;
    if (square) {
      scaleX = scaleY = Math.min(scaleX, scaleY);
      left = (minimumX + maximumX) / 2 - width / 2 / scaleX;
      top = (minimumY + maximumY) / 2 + height / 2 / scaleY;
    }
    Graphics2D g = (Graphics2D) _g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element2D element : elements) {
      if (element.visible) element.draw(this, g);
    }
    g.dispose();
  }
}
