/**
 * Solver whose step size adapts to meet a settable error tolerance.
 */
public interface ODEAdaptiveSolver extends ODESolver{
	public void setTolerance(double tolerance);

	public double getTolerance();
}
