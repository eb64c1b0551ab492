/**
 * Steps an ODE; simulationStep adds step's result to elapsed time.
 */
public interface ODESolver{
	public void initialize(double stepSize);

	public double step();

	public void setStepSize(double stepSize);
	
	public double getStepSize();
}
