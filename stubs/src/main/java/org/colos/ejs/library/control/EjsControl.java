// Stand-in for the EJS runtime's EjsControl: keeps the interface variables, the targets and the elements of a view.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A property value is a bare interface variable name, "%target.method()%" (called at every
 * update), "%variable%", a quoted literal or any other literal. Actions are "target.method()",
 * "method()" or "method("arg")", the last two on the control itself.
 */
public class EjsControl {
  static private final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  static private int defaultScreen = -1;
  private final String windowName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /** @param _name the window that an applet shows inside itself, which opens no window of its own */
  public EjsControl(Object _simulation, String _name, Frame _frame) { windowName = _name; }

  static public void setDefaultScreen(int _screen) { defaultScreen = _screen; }
  static public int getDefaultScreen() { return defaultScreen; }
  public String getWindowName() { return windowName; }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }
  public void setUserCodebase(URL _codebase) { }
  public void addElementsMenuEntries() { }
  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }
  public void addListener(String _variable, String _action) { listeners.put(_variable, _action); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    _element.name = _name;
    elements.put(_name, _element);
    return _element;
  }
  public ControlElement getElement(String _name) { return elements.get(_name); }

  // --- Interface variables
  public void setValue(String _variable, Object _value) { variables.put(_variable, _value); }
  public Value getValue(String _variable) { return new Value(variables.get(_variable)); }
  public double getDouble(String _variable) { return ((Number) variables.get(_variable)).doubleValue(); }
  public int getInt(String _variable) { return ((Number) variables.get(_variable)).intValue(); }
  public boolean getBoolean(String _variable) { return (Boolean) variables.get(_variable); }
  public String getString(String _variable) { return String.valueOf(variables.get(_variable)); }

  /** An element changed the variable: its listener brings the value into the model */
  public void variableChanged(String _variable, Object _value) {
    if (!variables.containsKey(_variable)) return;
    setValue(_variable, _value);
    if (updateSimulation) call(listeners.get(_variable));
  }
  public void apply(String _variable) {
    read(_variable);
    update();
  }
  /** Overridden by the view: copies an interface variable into the model */
  public void read(String _variable) { }
  /** Overridden by the view: copies the model into the interface variables */
  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }
  public void updateAfterModelAction() { update(); }
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }
  public void reset() { initialize(); }

  // --- Property values and actions
  boolean isBound(String _value) {
    return _value != null && (_value.startsWith("%") || variables.containsKey(_value));
  }

  /** The text between a leading and a trailing mark, or null where the value is not so enclosed */
  static String inside(String _value, String _mark) {
    return (_value.length() > 1 && _value.startsWith(_mark) && _value.endsWith(_mark)) ? _value.substring(1, _value.length() - 1) : null;
  }

  Object resolve(String _value) {
    String inner = inside(_value, "%");
    if (inner != null) return inner.endsWith(")") ? call(inner) : variables.get(inner);
    String literal = inside(_value, "\"");
    if (literal != null) return literal;
    return variables.containsKey(_value) ? variables.get(_value) : _value;
  }

  /** Runs an action or a method value; null does nothing */
  public Object call(String _action) {
    if (_action == null) return null;
    Matcher matcher = CALL.matcher(_action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + _action);
    Object target = (matcher.group(1) == null) ? this : targets.get(matcher.group(1));
    boolean hasArgument = matcher.group(3) != null;
    try {
      Method method = hasArgument ? target.getClass().getMethod(matcher.group(2), String.class) : target.getClass().getMethod(matcher.group(2));
      method.setAccessible(true);
      return hasArgument ? method.invoke(target, matcher.group(3)) : method.invoke(target);
    } catch (Exception exc) {
      throw new RuntimeException("Cannot run " + _action, exc);
    }
  }

  /** What getValue returns */
  static public class Value {
    private final Object object;
    Value(Object _object) { object = _object; }
    public Object getObject() { return object; }
  }
}
