/*
 * Starts the cycloids model inside an applet: it adds resource search paths, builds the model with
 * its simulation and view, and forwards reset, initialize and exit to the model.
 */
package users.ntnu.fkh.cycloids_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class cycloidsApplet extends LauncherApplet {

        static {
                OSPRuntime.loadExportTool = false;
        }

        /**
         * Initialization code
         */
        public void init ( ) {
			super.init();
           
					ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
					
					ResourceLoader.addSearchPath("users/ntnu/fkh/");
						
					// With a parent frame, the view is created under the name drawingFrame;
					// otherwise no name or frame is passed.
					if ((getParentFrame()!=null)&&(getParentFrame() instanceof Frame)) {
						_model = new cycloids ( "drawingFrame", getParentFrame(), getCodeBase(), this, null, true); 
						_simulation = _model.getSimulation();
						_view = _model.getView();
					} else {
						_model = new cycloids ( null, null, getCodeBase(), this, null, true); 
						_simulation = _model.getSimulation();
						_view = _model.getView();
					}
						
					_simulation.initEmersion();
					
        }

	/**
	 * Reset and initialize are delegated straight to the model.
	 */
	public void _reset ( ) { _model._reset(); }
	public void _initialize ( ) { _model._initialize(); }

	/* Notifies the model that the applet is exiting
	*/
	public void	stop() {
		_model._onExit();
	}


}
