// Stand-in for the OSP ToolForDataFull: no data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
