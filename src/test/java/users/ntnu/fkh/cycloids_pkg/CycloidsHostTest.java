/*
 * Tests of the cycloids simulation driven from outside its own window: as an applet in AppletHost,
 * ended by closing its window in a second JVM, started by main with options and system properties,
 * and fed values through view elements. Models put in CycloidsTest's shared models list get
 * _onExit from the @After closeAll, which also disposes every frame.
 */
package users.ntnu.fkh.cycloids_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.cycloids_pkg.CycloidsTest.click;
import static users.ntnu.fkh.cycloids_pkg.CycloidsTest.models;
import static users.ntnu.fkh.cycloids_pkg.CycloidsTest.start;
import static users.ntnu.fkh.cycloids_pkg.CycloidsTest.waitFor;

import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.junit.After;
import org.junit.Test;

/** The applet, the window's close, the command-line options and the interface variables. */
public class CycloidsHostTest {
  /**
   * Class name handed to AppletHost, which also titles its frame with it, so frameTitled(APPLET)
   * finds the host window.
   */
  static final String APPLET = "users.ntnu.fkh.cycloids_pkg.cycloidsApplet";

  @After public void closeWindows() { CycloidsTest.closeAll(); }

  /**
   * Returns only after every event queued before the empty task has run, so work already posted to
   * the event thread is done before the next check.
   */
  static void flushEvents() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { }
    });
  }

  /**
   * First displayable frame with exactly this title, or null; isDisplayable skips frames disposed
   * by earlier tests that Frame.getFrames still lists.
   */
  static JFrame frameTitled(String _title) {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isDisplayable() && _title.equals(frame.getTitle())) return (JFrame) frame;
    }
    return null;
  }

  @Test public void theAppletShowsTheModelInsideItsHost() throws Exception {
    // AppletHost lies in the default package, which a named package cannot import, so it is
    // reached by reflection.
    Class.forName("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] { APPLET });
    JFrame host = frameTitled(APPLET);
    cycloidsApplet applet = (cycloidsApplet) host.getContentPane().getComponent(0);
    cycloids model = (cycloids) applet._model;
    models.add(model);
    Window window = (Window) model._view.drawingFrame;
    assertSame(host, applet.getParentFrame());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    click(model._view.playPauseButton);
    assertTrue(model._isPlaying());
    // Reset must pause the model and return it to stage 0 with t = -1, so one step then gives -1 +
    // dt.
    applet._reset();
    assertTrue(model._isPaused());
    assertEquals(0, model.stage);
    click(model._view.step);
    assertEquals(-1 + model.dt, model.t, 1e-12);
    applet._initialize();
    assertEquals(-1, model.t, 0);
    flushEvents();
    assertFalse(window.isVisible());
    click(model._view.playPauseButton);
    // Closing the host window runs the applet's stop and destroy through AppletHost's listener,
    // and the model must stop playing.
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertFalse(model._isPlaying());

    cycloidsApplet alone = new cycloidsApplet(); // the other branch: no frame holds the applet
    // This host never puts the applet in a frame, so the applet has no Window ancestor and
    // getParentFrame gives null.
    alone.setStub((AppletStub) Class.forName("AppletHost").newInstance());
    alone.init();
    models.add((cycloids) alone._model);
    assertNull(alone.getParentFrame());
    assertTrue(SwingUtilities.isDescendingFrom(((cycloids) alone._model)._view.drawingPanel, alone));
  }

  /** The program that closingTheWindowEndsTheProgram runs: it plays, then closes its window */
  public static class ClosingRun {
    /**
     * The shutdown hook prints whether the model still plays when the JVM ends; if closing the
     * window does not end the program, exit code 3 after 20 seconds fails the test.
     */
    public static void main(String[] _args) throws Exception {
      final cycloids model = new cycloids(_args);
      Runtime.getRuntime().addShutdownHook(new Thread() {
        public void run() { System.out.println("playing=" + model._isPlaying()); }
      });
      model._play();
      final Window window = (Window) model._view.drawingFrame;
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)); }
      });
      Thread.sleep(20000);
      System.exit(3);
    }
  }

  @Test public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // A second JVM with the same Java and class path, so the program's exit cannot end the test
    // run.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), ClosingRun.class.getName())
      .redirectErrorStream(true).start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    // The \A delimiter reads the whole output as one token.
    String output = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
    assertEquals(output, 0, process.exitValue());
    assertTrue(output, output.contains("playing=false"));
  }

  @Test public void theCommandLineOptionsSetLookAndFeelScreenAndEjsMark() throws Exception {
    // The look and feel is given by short name or by class name, and the decoration flags set
    // JFrame's global default.
    cycloids.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    cycloids.main(new String[] { "-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows" });
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    // Put the global default back for later tests.
    JFrame.setDefaultLookAndFeelDecorated(false);
    CycloidsTest.closeAll();

    System.setProperty("screen", "7"); // no such screen: ignored
    System.setProperty("osp_ejs", "true");
    try {
      cycloids.main(new String[0]);
      // models.get(0) is this model, created while osp_ejs is still set.
      models.add(start());
    } finally {
      System.clearProperty("screen");
      System.clearProperty("osp_ejs");
    }
    final JFrame frame = frameTitled("Frame");
    waitFor(new Callable<Boolean>() {
      public Boolean call() { return frame.isShowing(); }
    });
    assertEquals(new Point(11, 10), frame.getLocation());
    Field underEjs = Simulation.class.getDeclaredField("underEjs");
    underEjs.setAccessible(true);
    assertTrue((Boolean) underEjs.get(models.get(0)._simulation));
  }

  @Test public void anElementChangingAVariableBringsItIntoTheModel() throws Exception {
    cycloids model = start();
    cycloidsView view = model._view;
    view.getElement("shape").variableChanged("x", 42.0);
    assertEquals(42, model.x, 0);
    assertEquals(42, view.shape.x, 0);
    view.getElement("analyticCurve").variableChanged("points", 50);
    assertEquals(50, model.npt);
    assertEquals(50, view.analyticCurve.points.length);
    view.getElement("text").variableChanged("text", "hello");
    assertEquals("hello", model.msg);
    view.variableChanged("gravity", true);
    assertTrue(model.gravity);
    double[] xp = model.xp;
    // Seven values into the five-element xp: the model keeps its array and takes only the first
    // five; the two y values below replace only yp[0] and yp[1].
    view.getElement("traceSet").variableChanged("x", new double[] { 1, 2, 3, 4, 5, 6, 7 });
    assertSame(xp, model.xp);
    assertArrayEquals(new double[] { 1, 2, 3, 4, 5 }, model.xp, 0);
    double yp2 = model.yp[2];
    view.getElement("traceSet").variableChanged("y", new double[] { 9, 8 });
    assertEquals(9, model.yp[0], 0);
    assertEquals(8, model.yp[1], 0);
    assertEquals(yp2, model.yp[2], 0);
  }
}
