// Stand-in for the EJS runtime's 2D drawing controls: the shared part of shapes, sets and traces.
package org.colos.ejs.library.control.drawing2d;

import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Sets the properties of the drawn pieces: the element itself or, for a set, each of its members,
 * taking entry i of an array value for member i.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element2D element;
  protected Element2D[] parts;
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();

  protected ControlElement2D(Element2D _element) {
    element = _element;
    parts = (_element instanceof Set) ? new Element2D[0] : new Element2D[] { _element };
  }

  public Object getObject() { return element; }

  /** A new member of a set */
  protected Element2D createPart() { return null; }

  protected void applyProperty(String _property, Object _value) {
    if ("numberOfElements".equals(_property) || "elementnumber".equals(_property)) {
      int number = toInt(_value);
      if (number == parts.length) return;
      parts = new Element2D[number];
      for (int i = 0; i < number; i++) parts[i] = createPart();
      ((Set) element).elements = parts;
      for (Map.Entry<String, Object> entry : values.entrySet()) applyToParts(entry.getKey(), entry.getValue());
      return;
    }
    values.put(_property, _value);
    applyToParts(_property, _value);
  }

  private void applyToParts(String _property, Object _value) {
    for (int i = 0; i < parts.length; i++) {
      if (!(_value instanceof double[])) applyTo(parts[i], _property, _value);
      else if (i < ((double[]) _value).length) applyTo(parts[i], _property, ((double[]) _value)[i]);
    }
  }

  protected void applyTo(Element2D _part, String _property, Object _value) {
    if ("x".equals(_property)) _part.x = toDouble(_value);
    else if ("y".equals(_property)) _part.y = toDouble(_value);
    else if ("sizeX".equals(_property)) _part.sizeX = toDouble(_value);
    else if ("sizeY".equals(_property)) _part.sizeY = toDouble(_value);
    else if ("transformation".equals(_property)) _part.transformation = toDouble(_value);
    else if ("visible".equals(_property)) _part.visible = toBoolean(_value);
    else if ("lineColor".equals(_property) || "color".equals(_property)) _part.lineColor = toColor(_value);
    else if ("fillColor".equals(_property)) _part.fillColor = toColor(_value);
    else if ("style".equals(_property)) _part.style = _value.toString();
  }
}
