// Stand-in for the EJS runtime's VideoUtilClass: no video capture.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
