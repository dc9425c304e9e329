// Stand-in for the OSP ODE: a state array and its rate of change.
package org.opensourcephysics.numerics;

public interface ODE {
  public double[] getState();
  public void getRate(double[] _state, double[] _rate);
}
