/*
 * Builds the Swing window for a cycloid simulation and keeps it in step with the model's fields.
 * The window holds a drawing panel (a parametric curve, rolling wheels, moving dots, traces, a
 * velocity arrow, a segment and a message) and a bar with reset, play/pause and step buttons.
 * Values go from model to interface in propagateValues, which writes every model field under its
 * own name. They come back one name at a time through read(String). The constructor must reset the
 * model before the elements are built, and must build the elements before the listeners are
 * registered.
 */
package users.ntnu.fkh.cycloids_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Interface half of an EJS simulation: the EjsControl superclass stores the named elements and
 * variables, and this class maps those names onto the fields of the cycloids model.
 */
class cycloidsView extends EjsControl implements View {
  /**
   * Simulation that owns this view; its play and pause state feeds the button bar, and it
   * translates titles, texts and image paths.
   */
  private cycloidsSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by name in read(String) and
   * propagateValues.
   */
  private cycloids           _model;

// --------------------------
// Elements
// --------------------------
  
  // ElementsDescription variables
  public  java.awt.Component drawingFrame;
  /**
   * Each element field below holds the object returned by getObject() in createControl, cast to
   * its drawing or Swing type; all of them stay null until createControl has run.
   */
  public  org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public  org.opensourcephysics.drawing2d.ElementShape shapecircle;
  public  org.opensourcephysics.drawing2d.ElementPolygon analyticCurve;
  public  org.opensourcephysics.drawing2d.ElementShape shape;
  public  org.opensourcephysics.displayejs.InteractiveTrace trace;
  public  org.opensourcephysics.drawing2d.ElementArrow arrow;
  /**
   * Both trace sets read the same xp and yp arrays; this one draws connected lines, and traceSet2
   * draws markers over the same paths.
   */
  public  org.opensourcephysics.displayejs.TraceSet traceSet;
  public  org.opensourcephysics.drawing2d.Set shapeSet;
  public  org.opensourcephysics.displayejs.TraceSet traceSet2;
  public  org.opensourcephysics.drawing2d.Set shapeSet2;
  public  org.opensourcephysics.drawing2d.ElementSegment segment;
  public  org.opensourcephysics.drawing2d.ElementText text;
  public  javax.swing.JPanel buttonsPanel;
  public  javax.swing.JButton resetButton;
  public  javax.swing.JButton playPauseButton;
  public  javax.swing.JButton step;
    
  /**
   * Setup order matters: reset the model, initialize, refresh the elements, create the controls,
   * refresh again, and only then enable simulation updates and attach the listeners.
   */
  public cycloidsView(cycloidsSimulation _simulation,String _name,java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation's model is not a cycloids instance, so
    // this view can only serve that model.
    _model = (cycloids) _simulation.getModel();
    // Registers the simulation and model under the names used in the property strings, so actions
    // such as "_model._onExit()" in createControl can be resolved.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the first update() publishes initial values
    // rather than default field values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the elements are built and refreshed, and are turned back
    // on at the end of the constructor.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property; when the property is not set,
    // building the URL fails and the empty catch leaves the codebase unset.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {
    }
    // This first update() gives every element its values before any control exists.
    update(); // to initialize all elements before creating the control
    // invokeAndWait throws an Error when it is called from the event dispatch thread itself, so on
    // that thread createControl runs directly.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) {
             createControl();
    } else {
      try {
        // invokeAndWait blocks until createControl has finished, so addElementsMenuEntries and the
        // second update() below see all the element fields filled in.
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { // Executed in the Swing Thread
            createControl();
          }
        });
      } catch(java.lang.reflect.InvocationTargetException exc) {
        // A failure inside createControl is only printed, and construction goes on; element fields
        // that were not reached stay null.
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    addElementsMenuEntries();
    // Runs again now that the controls exist, so that bound properties pick up the current model
    // values.
    update(); // make sure that all elements are properly initialized
    setUpdateSimulation(true);
    // Each listener uses the same variable name as read(String) and propagateValues, with an
    // action that calls apply on that name. A name added to the model needs a matching entry in
    // all three places.
    addListener("range","apply(\"range\")"); //$NON-NLS-1$
    addListener("xmin","apply(\"xmin\")"); //$NON-NLS-1$
    addListener("xmax","apply(\"xmax\")"); //$NON-NLS-1$
    addListener("ymin","apply(\"ymin\")"); //$NON-NLS-1$
    addListener("ymax","apply(\"ymax\")"); //$NON-NLS-1$
    addListener("dt","apply(\"dt\")"); //$NON-NLS-1$
    addListener("size","apply(\"size\")"); //$NON-NLS-1$
    addListener("size2","apply(\"size2\")"); //$NON-NLS-1$
    addListener("stroke","apply(\"stroke\")"); //$NON-NLS-1$
    addListener("pi","apply(\"pi\")"); //$NON-NLS-1$
    addListener("npt","apply(\"npt\")"); //$NON-NLS-1$
    addListener("psize","apply(\"psize\")"); //$NON-NLS-1$
    addListener("g","apply(\"g\")"); //$NON-NLS-1$
    addListener("r","apply(\"r\")"); //$NON-NLS-1$
    addListener("r2","apply(\"r2\")"); //$NON-NLS-1$
    addListener("xc","apply(\"xc\")"); //$NON-NLS-1$
    addListener("yc","apply(\"yc\")"); //$NON-NLS-1$
    addListener("T","apply(\"T\")"); //$NON-NLS-1$
    addListener("omega","apply(\"omega\")"); //$NON-NLS-1$
    addListener("t","apply(\"t\")"); //$NON-NLS-1$
    addListener("c","apply(\"c\")"); //$NON-NLS-1$
    addListener("x","apply(\"x\")"); //$NON-NLS-1$
    addListener("y","apply(\"y\")"); //$NON-NLS-1$
    addListener("vx","apply(\"vx\")"); //$NON-NLS-1$
    addListener("vy","apply(\"vy\")"); //$NON-NLS-1$
    addListener("ac","apply(\"ac\")"); //$NON-NLS-1$
    addListener("n","apply(\"n\")"); //$NON-NLS-1$
    addListener("xp","apply(\"xp\")"); //$NON-NLS-1$
    addListener("yp","apply(\"yp\")"); //$NON-NLS-1$
    addListener("yps","apply(\"yps\")"); //$NON-NLS-1$
    addListener("vxp","apply(\"vxp\")"); //$NON-NLS-1$
    addListener("vyp","apply(\"vyp\")"); //$NON-NLS-1$
    addListener("ratio","apply(\"ratio\")"); //$NON-NLS-1$
    addListener("dx","apply(\"dx\")"); //$NON-NLS-1$
    addListener("xcp","apply(\"xcp\")"); //$NON-NLS-1$
    addListener("gravity","apply(\"gravity\")"); //$NON-NLS-1$
    addListener("show","apply(\"show\")"); //$NON-NLS-1$
    addListener("vscale","apply(\"vscale\")"); //$NON-NLS-1$
    addListener("stage","apply(\"stage\")"); //$NON-NLS-1$
    addListener("c2","apply(\"c2\")"); //$NON-NLS-1$
    addListener("msg","apply(\"msg\")"); //$NON-NLS-1$
  }
  
  /**
   * Does nothing; values are read one variable at a time by read(String)
   */
  public void read() {
  }
  
  /**
   * Reads the value of the interface variable with the given name into the model
   * @param name String
   */
  public void read(String name) {
    // The tests are independent ifs rather than else-if, so every test is checked on each call.
    // Because the names are distinct, at most one assignment runs. An unknown name changes
    // nothing.
    if("range".equals(name)) { 
      _model.range = getDouble("range"); 
    }
    if("xmin".equals(name)) { 
      _model.xmin = getDouble("xmin"); 
    }
    if("xmax".equals(name)) { 
      _model.xmax = getDouble("xmax"); 
    }
    if("ymin".equals(name)) { 
      _model.ymin = getDouble("ymin"); 
    }
    if("ymax".equals(name)) { 
      _model.ymax = getDouble("ymax"); 
    }
    if("dt".equals(name)) { 
      _model.dt = getDouble("dt"); 
    }
    if("size".equals(name)) { 
      _model.size = getDouble("size"); 
    }
    if("size2".equals(name)) { 
      _model.size2 = getDouble("size2"); 
    }
    if("stroke".equals(name)) { 
      _model.stroke = getDouble("stroke"); 
    }
    if("pi".equals(name)) { 
      _model.pi = getDouble("pi"); 
    }
    if("npt".equals(name)) { 
      // npt, psize, n and stage are read as ints; the other scalar fields are read as doubles,
      // except the two booleans and msg.
      _model.npt = getInt("npt"); 
    }
    if("psize".equals(name)) { 
      _model.psize = getInt("psize"); 
    }
    if("g".equals(name)) { 
      _model.g = getDouble("g"); 
    }
    if("r".equals(name)) { 
      _model.r = getDouble("r"); 
    }
    if("r2".equals(name)) { 
      _model.r2 = getDouble("r2"); 
    }
    if("xc".equals(name)) { 
      _model.xc = getDouble("xc"); 
    }
    if("yc".equals(name)) { 
      _model.yc = getDouble("yc"); 
    }
    if("T".equals(name)) { 
      _model.T = getDouble("T"); 
    }
    if("omega".equals(name)) { 
      _model.omega = getDouble("omega"); 
    }
    if("t".equals(name)) { 
      _model.t = getDouble("t"); 
    }
    if("c".equals(name)) { 
      _model.c = getDouble("c"); 
    }
    if("x".equals(name)) { 
      _model.x = getDouble("x"); 
    }
    if("y".equals(name)) { 
      _model.y = getDouble("y"); 
    }
    if("vx".equals(name)) { 
      _model.vx = getDouble("vx"); 
    }
    if("vy".equals(name)) { 
      _model.vy = getDouble("vy"); 
    }
    if("ac".equals(name)) { 
      _model.ac = getDouble("ac"); 
    }
    if("n".equals(name)) { 
      _model.n = getInt("n"); 
    }
    if("xp".equals(name)) { 
      // Arrays are copied element by element into the model's existing array, up to the shorter
      // length, so the model keeps its own array object. For example, an interface array of 5
      // values and a model array of 3 copies 3 values. An interface array of 2 overwrites only
      // xp[0] and xp[1] and leaves the rest unchanged.
      double[] xp = (double[]) getValue("xp").getObject();
      int len = xp.length;
      if(len>_model.xp.length) len = _model.xp.length;
      for(int i=0;i<len;i++) _model.xp[i] = xp[i];
    }
    if("yp".equals(name)) { 
      double[] yp = (double[]) getValue("yp").getObject();
      int len = yp.length;
      if(len>_model.yp.length) len = _model.yp.length;
      for(int i=0;i<len;i++) _model.yp[i] = yp[i];
    }
    if("yps".equals(name)) { 
      double[] yps = (double[]) getValue("yps").getObject();
      int len = yps.length;
      if(len>_model.yps.length) len = _model.yps.length;
      for(int i=0;i<len;i++) _model.yps[i] = yps[i];
    }
    if("vxp".equals(name)) { 
      double[] vxp = (double[]) getValue("vxp").getObject();
      int len = vxp.length;
      if(len>_model.vxp.length) len = _model.vxp.length;
      for(int i=0;i<len;i++) _model.vxp[i] = vxp[i];
    }
    if("vyp".equals(name)) { 
      double[] vyp = (double[]) getValue("vyp").getObject();
      int len = vyp.length;
      if(len>_model.vyp.length) len = _model.vyp.length;
      for(int i=0;i<len;i++) _model.vyp[i] = vyp[i];
    }
    if("ratio".equals(name)) { 
      double[] ratio = (double[]) getValue("ratio").getObject();
      int len = ratio.length;
      if(len>_model.ratio.length) len = _model.ratio.length;
      for(int i=0;i<len;i++) _model.ratio[i] = ratio[i];
    }
    if("dx".equals(name)) { 
      _model.dx = getDouble("dx"); 
    }
    if("xcp".equals(name)) { 
      double[] xcp = (double[]) getValue("xcp").getObject();
      int len = xcp.length;
      if(len>_model.xcp.length) len = _model.xcp.length;
      for(int i=0;i<len;i++) _model.xcp[i] = xcp[i];
    }
    // gravity and show are read as booleans; nothing in this class uses them beyond copying them
    // to and from the model.
    if("gravity".equals(name)) { 
      _model.gravity = getBoolean("gravity"); 
    }
    if("show".equals(name)) { 
      _model.show = getBoolean("show"); 
    }
    if("vscale".equals(name)) { 
      _model.vscale = getDouble("vscale"); 
    }
    if("stage".equals(name)) { 
      _model.stage = getInt("stage"); 
    }
    if("c2".equals(name)) { 
      _model.c2 = getDouble("c2"); 
    }
    if("msg".equals(name)) { 
      // msg is shown on the drawing panel through the text element's "%msg%" property.
      _model.msg = getString("msg"); 
    }
  }
  
  /**
   * Propagates the model variables and the simulation state into the interface
   */
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model. The play/pause button
    // reads _isPaused to choose its image and its action.
    setValue("_isPlaying",_simulation.isPlaying()); //$NON-NLS-1$
    setValue("_isPaused",_simulation.isPaused()); //$NON-NLS-1$
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("pi",_model.pi);
    setValue("npt",_model.npt);
    setValue("psize",_model.psize);
    setValue("g",_model.g);
    setValue("r",_model.r);
    setValue("r2",_model.r2);
    setValue("xc",_model.xc);
    setValue("yc",_model.yc);
    setValue("T",_model.T);
    setValue("omega",_model.omega);
    setValue("t",_model.t);
    setValue("c",_model.c);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ac",_model.ac);
    setValue("n",_model.n);
    // Arrays are handed to setValue as the model's own array references; read(String) copies
    // changes back into these same arrays.
    setValue("xp",_model.xp);
    setValue("yp",_model.yp);
    setValue("yps",_model.yps);
    setValue("vxp",_model.vxp);
    setValue("vyp",_model.vyp);
    setValue("ratio",_model.ratio);
    setValue("dx",_model.dx);
    setValue("xcp",_model.xcp);
    setValue("gravity",_model.gravity);
    setValue("show",_model.show);
    setValue("vscale",_model.vscale);
    setValue("stage",_model.stage);
    setValue("c2",_model.c2);
    setValue("msg",_model.msg);
  }
  
  /**
   * Each element is registered under a name and given properties. A property value that names a
   * variable (such as "xmin" or "r2") binds to that model field. A value wrapped in percent signs
   * calls a model method. Each child names as its parent an element added on an earlier line.
   * Every element gets the same second action, updateAfterModelAction().
   */
  private void createControl() {
    // An extra frame that is never shown (visible false, 100 by 100) and is not stored in a field
    // or referenced again in this class.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits and calls the model's _onExit(). The title and size go through
    // translateString, with "Frame" and 810 by 476 as fallbacks.
    drawingFrame = (java.awt.Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","11,10").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"810,476\"")).getObject();
    // Autoscaling is off, so the visible range is fixed by the model's xmin, xmax, ymin and ymax,
    // and "square" keeps equal scales on both axes.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // A wheel-style outline of size r2 at height yc. Its x position, rotation and visibility come
    // from model methods, so the model decides where the single wheel sits and how far it has
    // turned.
    shapecircle = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"shapecircle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_shapecircle_x()%").setProperty("y","yc").setProperty("sizeX","r2").setProperty("sizeY","r2").setProperty("transformation","%_model._method_for_shapecircle_transformation()%").setProperty("visible","%_model._method_for_shapecircle_visible()%").setProperty("style","WHEEL").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","null").getObject();
    // Draws npt points of x = r(c + sin c), y = r(1 − cos c) for c from a model-supplied minimum
    // up to 0. For example, with r = 1: c = −π gives (−π, 2), and c = 0 gives (0, 0).
    analyticCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"analyticCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("points","npt").setProperty("min","%_model._method_for_analyticCurve_min()%").setProperty("max","0").setProperty("variable","c").setProperty("functionx","r*(c+Math.sin(c))").setProperty("functiony","r*(1-Math.cos(c))").setProperty("javaSyntax","true").setProperty("visible","%_model._method_for_analyticCurve_visible()%").setProperty("lineWidth","stroke").getObject();
    // A blue dot at the model's current (x, y); its visibility comes from a model method.
    shape = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"shape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizeX","size").setProperty("sizeY","size").setProperty("visible","%_model._method_for_shape_visible()%").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").getObject();
    // Records the path of (x, y), keeping at most npt points; norepeat skips repeated points, and
    // the model method switches recording on or off.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_trace_active()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").getObject();
    // Starts at (x, y) with components (vx, vy), both scaled by vscale, so the drawn length can be
    // tuned without changing the velocity values.
    arrow = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new ControlArrow2D(),"arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizeX","vx").setProperty("sizeY","vy").setProperty("scalex","vscale").setProperty("scaley","vscale").setProperty("visible","%_model._method_for_arrow_visible()%").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
    // Holds n traces; trace i follows the point (xp[i], yp[i]). Each xp and yp array therefore
    // needs at least n entries.
    traceSet = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(),"traceSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","n").setProperty("x","xp").setProperty("y","yp").setProperty("active","%_model._method_for_traceSet_active()%").setProperty("norepeat","true").setProperty("connected","true").getObject();
    // n wheels that share the height yc and size r2. Wheel i sits at xcp[i], and every wheel is
    // rotated by the same angle c.
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(),"shapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","n").setProperty("x","xcp").setProperty("y","yc").setProperty("sizeX","r2").setProperty("sizeY","r2").setProperty("transformation","c").setProperty("visible","%_model._method_for_shapeSet_visible()%").setProperty("style","WHEEL").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","null").getObject();
    // Draws the same xp, yp paths as traceSet, but with size-3 ellipse markers and skippoints set
    // to 3.
    traceSet2 = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(),"traceSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","n").setProperty("x","xp").setProperty("y","yp").setProperty("skippoints","3").setProperty("active","%_model._method_for_traceSet2_active()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").setProperty("style","ELLIPSE").setProperty("markersize","3").getObject();
    // n blue dots at (xp[i], yp[i]), the current ends of the paths in the two trace sets.
    shapeSet2 = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(),"shapeSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","n").setProperty("x","xp").setProperty("y","yp").setProperty("sizeX","size").setProperty("sizeY","size").setProperty("visible","%_model._method_for_shapeSet2_visible()%").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").getObject();
    // sizeY is fixed at 0 and y is bound to r2, so the segment is always horizontal at height r2;
    // its start and length come from model methods.
    segment = (org.opensourcephysics.drawing2d.ElementSegment) addElement(new ControlSegment2D(),"segment").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment_x()%").setProperty("y","r2").setProperty("sizeX","%_model._method_for_segment_sizeX()%").setProperty("sizeY","0").getObject();
    // Shows msg at a model-computed position in a bold 14-point monospaced font; pixelSize keeps
    // the text size fixed in pixels.
    text = (org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_text_x()%").setProperty("y","%_model._method_for_text_y()%").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text.text","%msg%")).setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST").getObject();
    // The button bar sits below the drawing panel, with buttons packed to the left without gaps.
    buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","FLOW:left,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Pressing the button calls the model's reset-button method.
    resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").getObject();
    // The _isPaused variable selects which image and action are active. Because propagateValues
    // writes _isPaused from the simulation, the button follows the simulation's real state.
    playPauseButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    // Whether the step button is enabled comes from a model method, evaluated like the other
    // percent-wrapped properties.
    step = (javax.swing.JButton) addElement(new ControlButton(),"step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text",_simulation.translateString("View.step.text","\"step\"")).setProperty("image",_simulation.translateString("View.step.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("enabled","%_model._method_for_step_enabled()%").setProperty("action","_model._method_for_step_action()").getObject();
  }
  
  /**
   * Restores only the constant styling properties set in createControl. Properties bound to
   * variables or model methods are left to the normal update. The superclass reset runs last,
   * after these values are back in place.
   */
  @Override
  public void reset() {
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("visible","true"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("shapecircle").setProperty("style","WHEEL").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","null"); //$NON-NLS-1$ //$NON-NLS-2$
    // The curve's formulas, variable name and upper limit 0 are restored; npt, the lower limit and
    // the visibility stay bound to the model.
    getElement("analyticCurve").setProperty("max","0").setProperty("variable","c").setProperty("functionx","r*(c+Math.sin(c))").setProperty("functiony","r*(1-Math.cos(c))").setProperty("javaSyntax","true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getElement("shape").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("trace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("arrow").setProperty("lineColor","RED").setProperty("fillColor","RED"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("traceSet").setProperty("norepeat","true").setProperty("connected","true"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("shapeSet").setProperty("style","WHEEL").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","null"); //$NON-NLS-1$ //$NON-NLS-2$
    // Restores the marker style of traceSet2 so that it stays visually distinct from the
    // line-drawn traceSet, which shares its data.
    getElement("traceSet2").setProperty("skippoints","3").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").setProperty("style","ELLIPSE").setProperty("markersize","3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("shapeSet2").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("segment").setProperty("sizeY","0"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("text").setProperty("pixelSize","true").setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")); //$NON-NLS-1$ //$NON-NLS-2$
    getElement("playPauseButton").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    // The step button's text and image are translated again, using the same keys and defaults as
    // in createControl.
    getElement("step").setProperty("text",_simulation.translateString("View.step.text","\"step\"")).setProperty("image",_simulation.translateString("View.step.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    super.reset();
  }
  
} // End of class cycloidsView
