// Stand-in for the EJS runtime's ControlElement: an element of a view, set by named properties.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control = null;
  protected String name = null;
  protected final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** The visual object of the element */
  public abstract Object getObject();
  /** Applies the resolved value of a property */
  protected abstract void applyProperty(String _property, Object _value);

  public ControlElement setProperty(String _property, String _value) {
    properties.put(_property, _value);
    if ("parent".equals(_property)) control.getElement(_value).addChild(this);
    else applyProperty(_property, control.resolve(_value));
    return this;
  }

  /** Re-reads the properties bound to variables or methods */
  public void update() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      if (control.isBound(entry.getValue())) applyProperty(entry.getKey(), control.resolve(entry.getValue()));
    }
  }

  /** Clears what the element has accumulated (traces) */
  public void initialize() { }

  /** Adds a child element to this container, at the child's "position" */
  protected void addChild(ControlElement _child) {
    String position = _child.properties.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    Container container = (Container) getObject();
    container.add((Component) _child.getObject(), position);
    container.validate();
  }

  /** The user changed the variable bound to this property */
  public void variableChanged(String _property, Object _value) {
    String variable = properties.get(_property);
    if (variable == null) return;
    String inner = EjsControl.inside(variable, "%");
    control.variableChanged((inner != null) ? inner : variable, _value);
  }

  /** Runs the action of this property, then the element's second action */
  protected void fire(String _property) {
    control.call(properties.get(_property));
    control.call(properties.get("_ejs_SecondAction_"));
  }

  // --- Conversions of resolved values
  static protected double toDouble(Object _value) {
    return (_value instanceof Number) ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString().trim());
  }
  static protected int toInt(Object _value) { return (int) toDouble(_value); }
  static protected boolean toBoolean(Object _value) {
    return (_value instanceof Boolean) ? (Boolean) _value : Boolean.parseBoolean(_value.toString().trim());
  }
  static protected int[] toPair(Object _value) {
    String[] pair = _value.toString().split(",");
    return new int[] { Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()) };
  }
  /** A java.awt.Color constant by name, underscores and case aside (LIGHTGRAY); "null" is no colour */
  static protected Color toColor(Object _value) {
    String colorName = _value.toString().trim();
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(colorName)) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { }
      }
    }
    return null;
  }
}
