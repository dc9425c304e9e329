// Stand-in for the EJS runtime's ExternalApp: no external application is connected.
package org.colos.ejs.library.external;

public interface ExternalApp { }
