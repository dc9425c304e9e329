// Stand-in for the OSP RK4 solver: one classical Runge-Kutta step of the state, done by commons-math3.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

public class RK4 {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE _ode) { ode = _ode; }

  public void initialize(double _stepSize) { stepSize = _stepSize; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double _stepSize) { stepSize = _stepSize; }

  /** Advances the ODE's state in place by one step */
  public double step() {
    final double[] state = ode.getState();
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(new FirstOrderDifferentialEquations() {
      public int getDimension() { return state.length; }
      public void computeDerivatives(double _t, double[] _state, double[] _rate) { ode.getRate(_state, _rate); }
    }, 0, state, stepSize, state);
    return stepSize;
  }
}
