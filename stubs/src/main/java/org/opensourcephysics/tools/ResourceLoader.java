// Stand-in for the OSP ResourceLoader: resources come from the class path.
package org.opensourcephysics.tools;

public class ResourceLoader {
  static public void addSearchPath(String _path) { }
}
