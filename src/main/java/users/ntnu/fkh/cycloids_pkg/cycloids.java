/*
 * Runs a staged cycloid demonstration: a point on a rolling wheel is integrated along x = r(c+sin
 * c), y = r(1-cos c), from the top of the arch at c = -pi down to the bottom at c = 0, and then
 * five particles repeat the motion. The framework calls reset to set every field and build the RK4
 * evolver, initialize to restore the starting point and message for the current stage, step to
 * advance the ODE state by dt, and update to run _constraints1, which advances stage each time t
 * passes 0. The view reads the public fields and the _method_for_ callbacks, whose flags depend on
 * stage.
 */
package users.ntnu.fkh.cycloids_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class cycloids extends AbstractModel {

        

        /** Constructor for the model
         * @param _args String[]
         */
        public cycloids ( String[] _args ) {
                this(null, null, null, null, _args, true);
        }

		/**
		 * Constructor for the model
		 */
		public cycloids() {
			this(null, null, null, null, null, false);
		}

		/** Constructor for the model
		 * @param _simName String
		 * @param _frame Frame
		 * @param _codebase URL
		 * @param _anApplet LauncherApplet
		 * @param _args String[]
		 * @param _allowAutoplay boolean
		 */
		public cycloids ( String _simName, Frame _frame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay ) {
			__theArguments = _args;
			__theApplet = _anApplet;
			// Force '.' as the decimal separator
			NumberFormat _format = NumberFormat.getInstance();
			if (_format instanceof DecimalFormat) {
				DecimalFormatSymbols _symbols = ((DecimalFormat) _format).getDecimalFormatSymbols();
				_symbols.setDecimalSeparator('.');
				((DecimalFormat) _format).setDecimalFormatSymbols(_symbols);
			}
			// The simulation constructor stores itself and the new view into _simulation and _view
			// and calls reset, so the fields and the evolver exist before the view is read back
			// and the arguments are processed.
			_simulation = new cycloidsSimulation(this, _simName, _frame, _codebase, _allowAutoplay);
			_view = (cycloidsView) _simulation.getView();
			_simulation.processArguments(_args);
		}

        
        // ---------------------------------------------
        // Data stored in the model (as instance variables)
        // ---------------------------------------------

		// Controller data to be stored in the model

        public double range = 200;
        /**
         * Initializers run in order, so each reads the values above it: with range 200, xmax is
         * 360, size is 8, dx is 80 and r is 360/3.7, about 97.3.
         */
        public double xmin = -range;
        public double xmax = range*1.8;
        public double ymin = -range;
        public double ymax = range;
        public double dt = 0.02;
        public double size = range/25;
        public double size2 = size/2;
        public double stroke = 2;
        public double pi = Math.PI;
        public int npt = 100;
        public int psize = 5;
        public double g = 1000;
        public double r = xmax/3.7;
        public double r2 = 2*r;
        public double xc = -r*pi;
        public double yc = r;
        public double T = 2;
        public double omega = 2*pi/T;
        /**
         * With T = 2, omega is pi and t starts at -1, so c starts at -pi, which puts x at -r*pi
         * (about -305.7) and y at 2r (about 194.6), the top of the arch.
         */
        public double t = -T/2;
        public double c = omega*t;
        public double x = r*(c+Math.sin(c));
        public double y = r*(1-Math.cos(c));
        public double vx = 0;
        public double vy = 0;
        /**
         * ac is r*omega^2, about 960, the scale of the acceleration the evolver applies along the
         * cycloid.
         */
        public double ac = r*omega*omega;
        public int n = 5;
        /**
         * Per-particle arrays stay null until reset allocates them with n entries; ratio and xcp
         * are written out with five entries, one per particle for n = 5.
         */
        public double xp[];
        public double yp[];
        public double yps[];
        public double vxp[];
        public double vyp[];
        public double ratio[];
        public double dx = size*10;
        public double xcp[];
        public boolean gravity = false;
        public boolean show = true;
        public double vscale = 0.2;
        public int stage = 0;
        public double c2 = 0;
        public String msg = "test";

        // Controller Data (other stuff)

        private ExternalAppsHandler _external = new ExternalAppsHandler(this);
        static {
                ToolForData.setTool( new ToolForDataFull() );
        }

    /**
     * Initialization code
     */
    public void _initialization1() {
        // Only the wheel point is restarted here, at the top of the arch and at rest; the particle
        // arrays are left to the stage logic in _constraints1.
        t = -T/2;
        c       = omega*t;
        x       = r*(c+Math.sin(c));
        y       = r*(1-Math.cos(c));
        vy = 0;
        vx = 0;
        // gravity is cleared only at stage 0, so once _constraints1 turns it on it stays on
        // through later reinitializations.
        if (stage==0) {
        gravity = false;}
        if (stage==0){
        msg="A cycloid is the curve defined by the path of a point on the edge of circular wheel as the wheel rolls along a straight line.";}
        else if (stage==1){
        msg="There are five cycloidal curves. Cycloidal curves is the curve of fastest descent under gravity";}
        else if (stage==2){
        msg="Five particles starts at different height, which one will arrive bottom first? Why?";}

    }

   /**
     * Evolution code
     */

   private class _ODE_evolution1 implements ODE {
        private RK4 __solver = null;
        private double[] __state = null;
        /**
         * Scratch copies used by getRate; their lengths also record the array sizes the state
         * vector was built for.
         */
        private double[] _xp,_yp,_vyp;
        _ODE_evolution1() {
            initArrays();
            resetSolver();
        }
       private void initArrays() {
                __state = new double[6+xp.length+yp.length+vyp.length];
                _xp = new double[xp.length];
                _yp = new double[yp.length];
                _vyp = new double[vyp.length];
       }
       /**
        * Only lengths are compared: a replaced array of the same length needs no rebuild, because
        * step copies the fields in anew on every call.
        */
       private boolean arraysChanged() {
         if( xp.length != _xp.length ) return true;
                if( yp.length != _yp.length ) return true;
                if( vyp.length != _vyp.length ) return true;
             return false;
        }
        void resetSolver( ) {
              if( arraysChanged() ) {
                initArrays();
              }
              int idx = 0;
              __state[idx++] = c;
              __state[idx++] = x;
              __state[idx++] = y;
              __state[idx++] = vx;
              __state[idx++] = vy;
              System.arraycopy( xp, 0, __state, idx, xp.length );
              idx+= xp.length;
              System.arraycopy( yp, 0, __state, idx, yp.length );
              idx+= yp.length;
              System.arraycopy( vyp, 0, __state, idx, vyp.length );
              idx+= vyp.length;
              __state[idx++] = t;
            // A new solver is built on each reset and initialized with the current dt.
            __solver = new RK4(this);
            __solver.initialize(dt);
        }
       void step( ) {
         if( arraysChanged() ) {
                resetSolver();
          }
          // dt can change between steps, so the solver's step size is synced before stepping.
          if( dt != __solver.getStepSize()) {
            __solver.setStepSize(dt);
          }
          // The state is reloaded from the fields before every step, so edits that _constraints1
          // makes to x, t or the particle arrays between steps take effect on the next step.
          int idx = 0;
          __state[idx++] = c;
          __state[idx++] = x;
          __state[idx++] = y;
          __state[idx++] = vx;
          __state[idx++] = vy;
          System.arraycopy( xp, 0, __state, idx, xp.length );
          idx+= xp.length;
          System.arraycopy( yp, 0, __state, idx, yp.length );
          idx+= yp.length;
          System.arraycopy( vyp, 0, __state, idx, vyp.length );
          idx+= vyp.length;
          __state[idx++] = t;
          __solver.step();
           // The result is unpacked in the same order it was packed.
           idx = 0;
           c  = __state[idx++];
           x  = __state[idx++];
           y  = __state[idx++];
           vx  = __state[idx++];
           vy  = __state[idx++];
           System.arraycopy( __state, idx, xp, 0, xp.length);
           idx+= xp.length;
           System.arraycopy( __state, idx, yp, 0, yp.length);
           idx+= yp.length;
           System.arraycopy( __state, idx, vyp, 0, vyp.length);
           idx+= vyp.length;
           t  = __state[idx++];
       }
       public double[] getState() { return __state; }
       public void getRate( double[] _state_ , double[] _rate_ ) { // Called from solver
            int idx = 0;
            double _c = _state_[idx++];
            double _x = _state_[idx++];
            double _y = _state_[idx++];
            double _vx = _state_[idx++];
            double _vy = _state_[idx++];
            System.arraycopy( _state_, idx, _xp, 0, _xp.length );
            idx += _xp.length;
            System.arraycopy( _state_, idx, _yp, 0, _yp.length );
            idx += _yp.length;
            System.arraycopy( _state_, idx, _vyp, 0, _vyp.length );
            idx += _vyp.length;
            double _t = _state_[idx++];
            idx = 0;
            // c grows at omega, so it tracks omega*t as long as both restart together.
            _rate_[idx++] = omega;
            _rate_[idx++] = _vx;
            _rate_[idx++] = _vy;
            // While _t < 0 the point follows the cycloid: differentiating x = r(c+sin c) twice
            // gives -r*omega^2*sin c, and y gives r*omega^2*cos c. Once _t reaches 0 it moves as a
            // projectile, with constant vx and vy falling at g. The test reads the substep's _t,
            // not the model field.
            _rate_[idx++] = (_t<0)?(-ac*Math.sin(_c)):0;
            _rate_[idx++] = (_t<0)?(ac*Math.cos(_c)):(-g);
            for (int i=0, len=_xp.length; i<len; ++i) {
                // Horizontal particle rates come from the model field vxp, which is not in the
                // state, so vxp stays fixed during a step.
                _rate_[idx++] = vxp[i];
            }
            for (int i=0, len=_yp.length; i<len; ++i) {
                _rate_[idx++] = _vyp[i];
            }
            for (int i=0, len=_vyp.length; i<len; ++i) {
                // Particles accelerate at -g only when gravity is on; otherwise their vertical
                // speeds stay constant.
                _rate_[idx++] = gravity?(-g):0;
            }
            // t advances at rate 1.
            _rate_[idx++] = 1;
       }
    } // end of _ODE_evolution1 class
    private _ODE_evolution1 _ODEi_evolution1;
    /**
     * Constraints code
     */
    public void _constraints1() {
// The ending checks and stage changes run only while playing; the particle placement below runs on
// every call.
if(_isPlaying()){
		// The point leaving the view to the right or below stops the run.
		if((x>xmax)||(y<ymin))
			{_pause();}
		// t passing 0 means the point reached the bottom (c = 0). The stage advances, and
		// _initialize puts the point back at the top with t = -1.
		if(t>0){
			stage++;
			_initialize();
			// Stages 1 and 2 start paused, so the next part of the demonstration waits for play.
			if(stage<3){
				_pause();	
			}else if(gravity==false) {
				gravity=true;
				for(int i=0;i<n;i++){	
					t = 0;
					vxp[i] = Math.sqrt(2*g*yps[i]);
					vyp[i] = 0;
					xp[i] = i*dx;
			        yp[i] = 0;  
					msg="";
					
				}
			}
		}		
}	

	// In stage 1, five copies of the wheel point ride dx apart, and xcp follows their rolling
	// circle centres.
	if(stage==1)
	{	for (int i=0;i<n;i++) 
			{
						xp[i] = x+i*dx;
			            yp[i] = y;  
					
						xcp[i]=r*c+i*dx;
			}
	}else if(stage==2){
			if(t<0){
					for (int i=0;i<n;i++)
					{
			            // Scaling the angle by ratio[i] makes particle i cover a fraction of the
			            // arch and start lower, yet all reach c2 = 0 when c does. For example,
			            // ratio 0.2 gives c2 = -0.2*pi at the start and a height r(1-cos 0.2pi),
			            // about 18.6.
			            c2 = ratio[i]*c;
		           		xp[i] = r*(c2+Math.sin(c2))+i*dx;
						yp[i] = r*(1-Math.cos(c2));	         
						// yps keeps these start heights. t equals -T/2 exactly only right after
						// _initialization1 sets it, before any step.
						if (t==-T/2) {yps[i]=yp[i];
							
						}
			         }	
				}
		}
		
			// In the launched stage every particle starts at y = 0 with vyp = 0 under the same g,
			// so yp[0] falling below ymin+2*size (-184) means all of them have.
			if (yp[0]<(ymin+2*size)) {
						_pause();
						msg="Do you know why it is not depends on the ball's starting position? They all arrive at the same time!";
					 }
    }

		/**
		 * The rolling circle's centre sits at r*c, the distance rolled for angle c, and the circle
		 * is turned by omega*t.
		 */
		public double _method_for_shapecircle_x() {
        return (r*c);
        }

		public double _method_for_shapecircle_transformation() {
        return (omega*t);
        }

		/**
		 * These flags switch elements by stage: the wheel, point and arrow show before stage 2,
		 * the copies' traces record in stage 1 only while descending, and the particle set shows
		 * from stage 1 on.
		 */
		public boolean _method_for_shapecircle_visible() {
        return (stage<2);
        }

		public double _method_for_analyticCurve_min() {
        return (-(pi));
        }

		public boolean _method_for_analyticCurve_visible() {
        return (stage>0);
        }

		public boolean _method_for_shape_visible() {
        return (stage<2);
        }

		public boolean _method_for_trace_active() {
        return (stage == 0);
        }

		public boolean _method_for_arrow_visible() {
        return (stage < 2);
        }

		public boolean _method_for_traceSet_active() {
        return (stage==1 && t<0);
        }

		public boolean _method_for_shapeSet_visible() {
        return (stage == 1);
        }

		public boolean _method_for_traceSet2_active() {
        return (stage>1);
        }

		public boolean _method_for_shapeSet2_visible() {
        return (stage>0);
        }

		/**
		 * The segment starts at the arch's left end, -r*pi, and spans xmax-xmin, which is 560.
		 */
		public double _method_for_segment_x() {
        return (-r*pi);
        }

		public double _method_for_segment_sizeX() {
        return (xmax-xmin);
        }

		/**
		 * The text sits at xmin*1.52 = -304 and ymin/2 = -100.
		 */
		public double _method_for_text_x() {
        return (xmin*1.52);
        }

		public double _method_for_text_y() {
        return (ymin/2);
        }

	 /**
	  * Each button action is bracketed by disableLoop and enableLoop, so the framework call runs
	  * while the simulation loop is held.
	  */
	 public void _method_for_resetButton_action() {
        _simulation.disableLoop();
        _reset();
        _simulation.enableLoop();
        }

	 public void _method_for_playPauseButton_actionOn() {
        _simulation.disableLoop();
        _play();
        _simulation.enableLoop();
        }

	 public void _method_for_playPauseButton_actionOff() {
        _simulation.disableLoop();
        _pause();
        _simulation.enableLoop();
        }

		public boolean _method_for_step_enabled() {
        return (_isPaused());
        }

	 public void _method_for_step_action() {
        _simulation.disableLoop();
        _step();
        _simulation.enableLoop();
        }

		/** 
		 * Resets the ODE solvers and the initial conditions of external applications.
		 */
		 public void _resetSolvers() {
		
				
              // Reloads the state from the fields and rebuilds the RK4 solver, resizing its arrays
              // first if the particle array lengths changed.
              _ODEi_evolution1.resetSolver(); // When a change is made to the arrays
                   
               _external.resetIC();
     	}

	/** Gets the string to run an external program
	 * @return String
	 */
	public String _externalInitCommand ( String _command ) {
		return null;
	}

	/** copies data from the model to an external application
	 * @param _first  (not yet used) 
	 * @param _external external application data
	 */
	public synchronized void _externalSetValues ( boolean _first, ExternalApp _external ) {
	}

	/** copies data from an external application to the model
	 * @param _first  (not yet used) 
	 * @param _external external application data
	 */
	public synchronized void _externalGetValues ( boolean _first, ExternalApp _external ) {
	}

		/**
		 * Initialization code
		 */
		public synchronized void reset ( ) {
				// Restores every field to its declared value, recomputing the derived fields in
				// the same order as the initializers.
				range = 200;
				xmin = -range;
				xmax = range*1.8;
				ymin = -range;
				ymax = range;
				dt = 0.02;
				size = range/25;
				size2 = size/2;
				stroke = 2;
				pi = Math.PI;
				npt = 100;
				psize = 5;
				g = 1000;
				r = xmax/3.7;
				r2 = 2*r;
				xc = -r*pi;
				yc = r;
				T = 2;
				omega = 2*pi/T;
				t = -T/2;
				c       = omega*t;
				x       = r*(c+Math.sin(c));
				y       = r*(1-Math.cos(c));
				vx = 0;
				vy = 0;
				ac = r*omega*omega;
				n = 5;
				// Particle arrays start at the wheel point's start position, at rest.
				xp = new double[n];
				for (int ii=0; ii<n; ++ii) {
					xp[ii] = x;
				}
				yp = new double[n];
				for (int ii=0; ii<n; ++ii) {
					yp[ii] = y;
				}
				yps = new double[n];
				for (int ii=0; ii<n; ++ii) {
					yps[ii] = y;
				}
				vxp = new double[n];
				for (int ii=0; ii<n; ++ii) {
					vxp[ii] = 0;
				}
				vyp = new double[n];
				for (int ii=0; ii<n; ++ii) {
					vyp[ii] = 0;
				}
				// ratio is the fraction of the arch each particle covers in stage 2, from the full
				// arch down to one fifth.
				ratio= new double[] {1,0.8,0.6,0.4,0.2};
				dx = size*10;
				xcp = new double[] {x,x+dx,x+2*dx,x+3*dx,x+4*dx};
				gravity = false;
				show = true;
				vscale = 0.2;
				stage = 0;
				c2 = 0;
				msg = "test";
				// The evolver is built last because its constructor sizes its arrays from xp, yp
				// and vyp and loads the fields just set.
				_ODEi_evolution1 = new _ODE_evolution1();
		}

		/**
		 * Initialization code
		 */
		public synchronized void initialize ( ) {
				// _initialization1 must run before _resetSolvers so the solver state is loaded
				// from the restarted values.
				_initialization1();
				_resetSolvers();
		}

		/**
		 * Evolution code (starts the evolver)
		 */
		public synchronized void step ( ) {
				_ODEi_evolution1.step();
		}

		/**
		 * Conditions code (will be executed after the step)
		 */
		public synchronized void update ( ) {
				// update runs after each step, so the stage checks see the freshly integrated
				// values.
				_constraints1();
		}

		/** 
		 * The main function.
		 * @param _args   command line arguments
		 */
		public static void main ( String[] _args ) {
		// code to select look and feel
		String _laf = null;
		boolean _dec = true;
		// -_lookAndFeel consumes the following argument as the look-and-feel name; the decorate
		// flags matter only when a name is given.
		if (_args!=null) for (int _i=0; _i<_args.length; ++_i) {
			if (_args[_i].equals("-_lookAndFeel")) {
				_laf = _args[++_i];
			} else if (_args[_i].equals("-_decorateWindows")) {
				_dec = true;
			} else if (_args[_i].equals("-_doNotDecorateWindows")) {
				_dec = false;
			}
		}
		if (_laf!=null) OSPRuntime.setLookAndFeel(_dec, _laf);
					ResourceLoader.addSearchPath("users/ntnu/fkh/");
					boolean _online = false;
					// Both property reads are wrapped in try blocks: a missing or non-numeric
					// screen property leaves the default screen in place.
					try {
						if (System.getProperty("osp_ejs")!=null) {
							Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); 
							_online = true;
						}
					} catch (Exception exc) {}
					try {
						EjsControl.setDefaultScreen(Integer.parseInt((System.getProperty("screen"))));
					} catch (Exception exc) {}
					
					// The library path is set either way, inside the osp_ejs check or here.
					if (!_online) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); 
			// Autoplay is allowed for a standalone run.
			new cycloids ( _args );

	}

        // -------------------------------------------------------------
        // Default methods to be called from the framework
        // and that call methods that are already implemented
        // -------------------------------------------------------------

		/**
		 * Needed by the framework
		 * @return String
		 */
		public static String _getEjsModel() { return "users/ntnu/fkh/cycloids.xml";} //NON-NLS

		/**
		 * Needed by the framework
		 * @return String
		 */
		public static String _getModelDirectory() { return "users/ntnu/fkh/"; } //NON-NLS

		/**
		 * Gets the Simulation object in charge of running the code.
		 * @return Simulation
		 */
		public Simulation getSimulation() {
				return _simulation;
		}

		/**
		 * Gets the View object in charge of the visualization of the simulation
		 * @return View
		 */
		public View getView() {
				return _view;
		}

        // ---------------------------------------------
        // Data stored in the model (as instance vars)
        // ---------------------------------------------

        public cycloidsSimulation _simulation = null;
        public cycloidsView _view = null;
        public cycloids _model = this;


	/**
	 * One evolution step per displayed frame; cycloidsSimulation passes this value to
	 * setStepsPerDisplay.
	 */
	public int _getStepsPerDisplay () { return 1; }
	/**
	 * No extra resources are listed.
	 */
	public static Set<String> _getEjsResources() { 
		Set<String> list = new HashSet<String>();
		return list;
	} 

}
