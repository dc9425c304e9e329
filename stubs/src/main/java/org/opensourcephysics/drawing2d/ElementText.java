// Stand-in for the OSP ElementText: a text at (x,y), starting there when west, else centred.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element2D {
  public String text = "";
  public Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
  public boolean west = false;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    _g.setFont(font);
    _g.setColor(lineColor);
    FontMetrics metrics = _g.getFontMetrics();
    double left = _panel.toPixelX(x) - (west ? 0 : metrics.stringWidth(text) / 2.0);
    double baseline = _panel.toPixelY(y) + (metrics.getAscent() - metrics.getDescent()) / 2.0;
    _g.drawString(text, (float) left, (float) baseline);
  }
}
