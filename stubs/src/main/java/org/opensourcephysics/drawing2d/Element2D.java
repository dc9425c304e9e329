// Stand-in for the OSP 2D drawing elements: the base that the shapes, sets, texts and traces share.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element2D {
  public double x = 0, y = 0, sizeX = 1, sizeY = 1, transformation = 0;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor = null;
  public String style = "";

  /** Draws the element in the panel's pixels */
  public abstract void draw(DrawingPanel2D _panel, Graphics2D _g);
}
