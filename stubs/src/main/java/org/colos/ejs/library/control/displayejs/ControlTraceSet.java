// Stand-in for the EJS runtime's ControlTraceSet: elementnumber traces, trace i fed by x[i], y[i].
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.Element2D;

public class ControlTraceSet extends ControlTrace {
  public ControlTraceSet() { super(new TraceSet()); }
  protected Element2D createPart() { return new InteractiveTrace(); }
}
