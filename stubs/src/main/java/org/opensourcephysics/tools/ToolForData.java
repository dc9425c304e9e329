// Stand-in for the OSP ToolForData: no data tool.
package org.opensourcephysics.tools;

public class ToolForData {
  static public void setTool(ToolForData _tool) { }
}
