// Stand-in for the EJS runtime's TranslatorUtilClass: no translations are shipped.
package org.colos.ejs.library.utils;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Object _simulation) { }
}
