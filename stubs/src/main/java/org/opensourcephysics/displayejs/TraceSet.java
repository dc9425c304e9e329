// Stand-in for the OSP TraceSet: a group of traces.
package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing2d.Set;

public class TraceSet extends Set { }
