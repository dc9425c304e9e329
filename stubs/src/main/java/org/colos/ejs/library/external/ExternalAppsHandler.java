// Stand-in for the EJS runtime's ExternalAppsHandler: no external application is connected.
package org.colos.ejs.library.external;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Object _model) { }
  public void resetIC() { }
}
