// Stand-in for the EJS runtime's ControlAnalyticCurve2D: a curve (functionx, functiony) evaluated by exp4j.
package org.colos.ejs.library.control.drawing2d;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.drawing2d.Element2D;
import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * Samples `points` values of `variable` from min to max. Every other name in the functions is an
 * interface variable, read as a constant.
 */
public class ControlAnalyticCurve2D extends ControlElement2D {
  static private final Pattern NAME = Pattern.compile("[A-Za-z_]\\w*(?!\\w|\\s*\\()");
  private int points = 2;
  private double min = 0, max = 1;

  public ControlAnalyticCurve2D() { super(new ElementPolygon()); }

  protected void applyTo(Element2D _part, String _property, Object _value) {
    if ("points".equals(_property)) points = toInt(_value);
    else if ("min".equals(_property)) min = toDouble(_value);
    else if ("max".equals(_property)) max = toDouble(_value);
    else if ("lineWidth".equals(_property)) ((ElementPolygon) _part).lineWidth = toDouble(_value);
    else super.applyTo(_part, _property, _value);
  }

  public void update() {
    super.update();
    String variable = properties.get("variable");
    Expression functionX = expression(properties.get("functionx"), variable);
    Expression functionY = expression(properties.get("functiony"), variable);
    double[][] curve = new double[points][2];
    for (int i = 0; i < points; i++) {
      double value = min + (max - min) * i / (points - 1);
      curve[i][0] = functionX.setVariable(variable, value).evaluate();
      curve[i][1] = functionY.setVariable(variable, value).evaluate();
    }
    ((ElementPolygon) element).points = curve;
  }

  /** exp4j names the functions without the Java "Math." prefix */
  private Expression expression(String _function, String _variable) {
    String function = _function.replace("Math.", "");
    HashSet<String> names = new HashSet<String>();
    Matcher matcher = NAME.matcher(function);
    while (matcher.find()) names.add(matcher.group());
    names.add(_variable);
    Expression expression = new ExpressionBuilder(function).variables(names).build();
    for (String name : names) {
      if (!name.equals(_variable)) expression.setVariable(name, toDouble(control.getValue(name).getObject()));
    }
    return expression;
  }
}
