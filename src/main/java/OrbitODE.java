/**
 * ODE for an orbiting body, set from spherical initial values and read back as spherical position,
 * velocity and time.
 */
public interface OrbitODE extends ODE{
	public void setIC(double r,double theta,double phi,double vR,double vTheta,double vPhi);

	public void setT(double t);

	public double getR();

	public double getPhi();

	public double getTheta();

	public double getVR();

	public double getVTheta();

	public double getVPhi();

	public double getT();

}
