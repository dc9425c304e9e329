// Stand-in for the EJS runtime's ControlTrace: adds the point (x,y) at every update while active.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.Element2D;

public class ControlTrace extends ControlElement2D {
  public ControlTrace() { super(new InteractiveTrace()); }
  protected ControlTrace(Element2D _element) { super(_element); }

  protected void applyTo(Element2D _part, String _property, Object _value) {
    InteractiveTrace trace = (InteractiveTrace) _part;
    if ("active".equals(_property)) trace.active = toBoolean(_value);
    else if ("maxpoints".equals(_property)) trace.maxPoints = toInt(_value);
    else if ("norepeat".equals(_property)) trace.norepeat = toBoolean(_value);
    else if ("connected".equals(_property)) trace.connected = toBoolean(_value);
    else if ("markersize".equals(_property)) trace.markerSize = toInt(_value);
    else super.applyTo(_part, _property, _value);
  }

  public void update() {
    super.update();
    for (Element2D part : parts) {
      InteractiveTrace trace = (InteractiveTrace) part;
      if (trace.active) trace.addPoint(trace.x, trace.y);
    }
  }

  public void initialize() {
    for (Element2D part : parts) ((InteractiveTrace) part).clear();
  }
}
