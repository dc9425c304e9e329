/*
 * Wires the cycloids model to the EJS simulation machinery. Its constructor links model and view,
 * runs at 20 frames per second, and resets the model with autoplay off. The other methods name the
 * single window, drawingFrame, and apply translated titles, sizes and button images to the view
 * elements.
 */
package users.ntnu.fkh.cycloids_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class cycloidsSimulation extends Simulation {

		public cycloidsSimulation ( cycloids _model, String _simName, Frame _frame, URL _codeBase, boolean _delayAutoplay ) {
				translatorUtil = new TranslatorUtilClass(this);
				videoUtil = new VideoUtilClass();
				try {
					// Under-EJS mode follows the osp_ejs system property; any failure reading it
					// falls back to false.
					setUnderEjs("true".equals(System.getProperty("osp_ejs")));
				} catch (Exception exc) {
					setUnderEjs(false);
				}
				setCodebase(_codeBase);
				setModel(_model);
				// The model's _simulation and _view are filled in here, so they are set before
				// reset runs and before the model constructor reads the view back.
				_model._simulation = this;
				setView(_model._view = new cycloidsView( this, _simName, _frame ));
				// When running as an applet, the applet captures the drawingFrame window.
				if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame"); //NON-NLS
				setFPS(20);
				setStepsPerDisplay(_model._getStepsPerDisplay());
				// Both branches turn autoplay off and reset; they differ only in whether autoplay
				// is turned off before or after the reset.
				if (_delayAutoplay) {
					setAutoplay(false);
					reset();
				} else {
					reset();
					setAutoplay(false);
				}
		}

		public List<String> getWindowsList() {
			List<String> list = new ArrayList<String>();
			list.add("drawingFrame");
			return list;
		}

		public String getMainWindow() { return "drawingFrame";}

	 	/**
	 	 * Title, size and button images come from translateString, keyed as
	 	 * View.<element>.<property>; the superclass then applies its own locale settings.
	 	 */
	 	protected void  setViewLocale() {
			getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"810,476\"")); //NON-NLS
			getView().getElement("drawingPanel");
			getView().getElement("shapecircle");
			getView().getElement("analyticCurve");
			getView().getElement("shape");
			getView().getElement("trace");
			getView().getElement("arrow");
			getView().getElement("traceSet");
			getView().getElement("shapeSet");
			getView().getElement("traceSet2");
			getView().getElement("shapeSet2");
			getView().getElement("segment");
			getView().getElement("text");
			getView().getElement("buttonsPanel");
			getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")); //NON-NLS
			getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")); //NON-NLS
			getView().getElement("step").setProperty("text",translateString("View.step.text","\"step\"")).setProperty("image",translateString("View.step.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")); //NON-NLS
			super.setViewLocale();
		}

}
