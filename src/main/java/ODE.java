/**
 * Supplies a state array and fills rates with its derivatives.
 */
public interface ODE{
	public double[] getState();

	public void getRates(double[] state,double[] rates);
}
