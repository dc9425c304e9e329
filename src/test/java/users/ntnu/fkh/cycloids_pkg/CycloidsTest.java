/*
 * Tests of the cycloids simulation in its own window, one model per test, driven through its
 * buttons and checked against the cycloid formulas and the lesson's stages. Its static helpers
 * also serve CycloidsHostTest: click returns once the button's action has run on the event thread,
 * waitFor polls for states the loop thread reaches, and closeAll, run after each test, calls
 * _onExit on every recorded model, then disposes all frames.
 */
package users.ntnu.fkh.cycloids_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Runs under a display (xvfb-run): each test opens the simulation's window. */
public class CycloidsTest {
  static final List<cycloids> models = new ArrayList<cycloids>();

  /**
   * Builds a model with no arguments and records it for closeAll.
   */
  static cycloids start() {
    cycloids model = new cycloids(new String[0]);
    models.add(model);
    return model;
  }

  /**
   * A press time of 0 stops doClick from holding the button down for 68 ms on the event thread.
   */
  static void click(final JButton _button) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { _button.doClick(0); }
    });
  }

  /**
   * Polls every 5 ms and fails with "timed out" after 30 seconds.
   */
  static void waitFor(Callable<Boolean> _condition) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!_condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(5);
    }
  }

  /**
   * After play the model pauses itself at the end of a stage, so this condition marks that stage's
   * end.
   */
  static Callable<Boolean> paused(final cycloids _model) {
    return new Callable<Boolean>() {
      public Boolean call() { return _model._isPaused(); }
    };
  }

  static String image(JButton _button) { return ((ImageIcon) _button.getIcon()).getDescription(); }

  @After public void closeWindows() { closeAll(); }

  static void closeAll() {
    for (cycloids model : models) model._onExit();
    models.clear();
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test public void startOpensTheFrameAtStageZero() throws Exception {
    cycloids model = start();
    cycloidsView view = model._view;
    final JFrame frame = (JFrame) view.drawingFrame;
    waitFor(new Callable<Boolean>() {
      public Boolean call() { return frame.isShowing(); }
    });
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Rectangle(11, 10, 810, 476), frame.getBounds());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertSame(view.drawingPanel, layout.getLayoutComponent(BorderLayout.CENTER));
    assertSame(view.buttonsPanel, layout.getLayoutComponent(BorderLayout.SOUTH));
    assertEquals(3, view.buttonsPanel.getComponentCount());
    assertTrue(image(view.resetButton).endsWith("/reset.gif"));
    assertTrue(image(view.playPauseButton).endsWith("/play.gif"));
    assertTrue(image(view.step).endsWith("/stepforward.gif"));
    assertEquals("step", view.step.getText());
    assertTrue(view.shapecircle.visible);
    assertEquals(Color.LIGHT_GRAY, view.shapecircle.lineColor);
    // With r = 97.3 the start at t = -1 is the top of the wheel: y = 2r = 194.6, the circle's
    // centre at y = r with width 2r, and x = -305.7 = -πr, as r(c + sin c) gives at c = -π.
    assertEquals(-305.7, view.shapecircle.x, 0.1);
    assertEquals(97.3, view.shapecircle.y, 0.1);
    assertEquals(194.6, view.shapecircle.sizeX, 0.1);
    assertEquals(Color.BLUE, view.shape.fillColor);
    assertEquals(-305.7, view.shape.x, 0.1);
    assertEquals(194.6, view.shape.y, 0.1);
    assertEquals(194.6, view.segment.y, 0.1);
    assertEquals("A cycloid is the curve defined by the path of a point on the edge of circular wheel as the wheel rolls along a straight line.", view.text.text);
    assertFalse(view.analyticCurve.visible);
  }

  @Test public void playRunsAndPauseStops() throws Exception {
    final cycloids model = start();
    click(model._view.playPauseButton);
    assertTrue(model._isPlaying());
    assertTrue(image(model._view.playPauseButton).endsWith("/pause.gif"));
    assertFalse(model._view.step.isEnabled());
    waitFor(new Callable<Boolean>() {
      public Boolean call() { return model.t > -0.9; }
    });
    click(model._view.playPauseButton);
    assertTrue(model._isPaused());
    assertTrue(image(model._view.playPauseButton).endsWith("/play.gif"));
    // The loop thread has ended, so t must not move during 200 ms.
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
  }

  @Test public void stepAdvancesOneStepWhilePaused() throws Exception {
    cycloids model = start();
    assertTrue(model._view.step.isEnabled());
    // One step adds dt to t, sets c = ωt and moves the shape with x, to the right of the start.
    click(model._view.step);
    assertEquals(-1 + model.dt, model.t, 1e-12);
    assertEquals(model.omega * model.t, model.c, 1e-12);
    assertEquals(model.x, model._view.shape.x, 0);
    assertTrue(model.x > -305.7);
  }

  @Test public void steppingWhilePausedFollowsTheCycloidAndKeepsTheStage() throws Exception {
    cycloids model = start();
    for (int i = 0; i < 60; i++) {
      click(model._view.step);
      // While t < 0 the point follows x = r(c + sin c), y = r(1 − cos c).
      if (model.t < 0) {
        assertEquals(model.r * (model.c + Math.sin(model.c)), model.x, 1e-4);
        assertEquals(model.r * (1 - Math.cos(model.c)), model.y, 1e-4);
      }
    }
    // Sixty steps pass t = 0, so dt exceeds 1/60, yet stepping keeps stage 0.
    assertTrue(model.t > 0);
    assertEquals(0, model.stage);
  }

  @Test public void resetBringsBackStageZeroAndClearsTheTraces() throws Exception {
    cycloids model = start();
    // At 500 fps the loop sleeps 2 ms a pass (1000 / 500), so a stage ends quickly.
    model._simulation.setFPS(500);
    click(model._view.playPauseButton);
    // The first run pauses itself at the end of stage 0, leaving stage 1; the next click starts
    // stage 1.
    waitFor(paused(model));
    click(model._view.playPauseButton);
    assertEquals(1, model.stage);
    click(model._view.resetButton);
    assertTrue(model._isPaused());
    assertEquals(0, model.stage);
    assertEquals(-1, model.t, 0);
    assertEquals(model.r * 2, model.y, 1e-9);
    assertTrue(model.msg.startsWith("A cycloid is the curve"));
    // Reset empties the traces: the main trace keeps only the current point, and the set's first
    // trace has none.
    assertEquals(1, model._view.trace.points.size());
    assertEquals(0, ((org.opensourcephysics.displayejs.InteractiveTrace) model._view.traceSet.elements[0]).points.size());
    assertFalse(model._view.analyticCurve.visible);
  }

  @Test public void theLessonRunsThroughItsStages() throws Exception {
    cycloids model = start();
    cycloidsView view = model._view;
    model._simulation.setFPS(500);
    click(view.playPauseButton);
    waitFor(paused(model));
    assertEquals(1, model.stage);
    assertTrue(model.msg.startsWith("There are five cycloidal curves."));
    double[] last = view.trace.points.getLast(); // the bottom, or one step before it
    // The x speed rω(1 + cos c) is at most 2rω, so the last point lies within one step's travel,
    // 2rω·dt, of the bottom at x = 0.
    assertEquals(0, last[0], 2 * model.r * model.omega * model.dt);
    assertEquals(0, last[1], 0.5);
    assertTrue(view.analyticCurve.visible);
    double[][] curve = view.analyticCurve.points;
    assertEquals(model.npt, curve.length);
    assertEquals(-305.7, curve[0][0], 0.1);
    assertEquals(194.6, curve[0][1], 0.1);
    assertEquals(0, curve[model.npt - 1][0], 1e-9);
    assertEquals(5, view.shapeSet.elements.length);
    assertEquals(80, view.shapeSet.elements[1].x - view.shapeSet.elements[0].x, 1e-9);

    click(view.playPauseButton);
    waitFor(paused(model));
    assertEquals(2, model.stage);
    assertTrue(model.msg.startsWith("Five particles starts at different height"));
    for (int i = 0; i < model.n; i++) {
      // Each start height is the cycloid's height at c = ratio[i]·π.
      assertEquals(model.r * (1 - Math.cos(model.ratio[i] * Math.PI)), model.yps[i], 1e-9);
      assertEquals(model.yps[i], model.yp[i], 0);
    }

    click(view.playPauseButton);
    waitFor(paused(model));
    assertEquals("Do you know why it is not depends on the ball's starting position? They all arrive at the same time!", model.msg);
    assertTrue(model.gravity);
    // At the pause all particles share one height within 2·size of ymin, each with vxp =
    // √(2g·yps[i]), the speed gained by falling its own start height.
    assertTrue(model.yp[0] < model.ymin + 2 * model.size);
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.yp[0], model.yp[i], 1e-9);
      assertEquals(Math.sqrt(2 * model.g * model.yps[i]), model.vxp[i], 1e-9);
    }
  }
}
