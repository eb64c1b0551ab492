/**
 * Models motion under a single inverse-square attraction in Cartesian form: state holds x, y, z,
 * vx, vy, vz and a time component, and getRates gives the acceleration scaled by GM. setIC
 * converts a spherical position and velocity into this state, and the getters convert back, so
 * whatever a solver writes into the array from getState is what they report.
 */
public class Orbit implements OrbitODE{
	private double[] state={0,0,0,0,0,0,0};

	private double GM=3.989e14;

		
	public double[] getState(){
		// Returns the live array rather than a copy, so a solver can advance it in place.
		return state;
	}

	public void getRates(double[] state,double[] rates){
		// rrr is the cube of the distance; at the origin it is zero and the accelerations become
		// NaN or infinite.
		double rrr=Math.pow(state[0]*state[0]+state[1]*state[1]+state[2]*state[2],1.5);

	  rates[0]=state[3];
	  rates[1]=state[4];
	  rates[2]=state[5];
	  rates[3]=-GM*state[0]/rrr;
	  rates[4]=-GM*state[1]/rrr;
	  rates[5]=-GM*state[2]/rrr;
    // Time has rate 1, so state[6] grows with elapsed time for getT.
    rates[6]=1;
	}

	public void setIC(double r,double theta,double phi,double vR,double vTheta,double vPhi){
		state[0]=r*Math.sin(theta)*Math.cos(phi);
		state[1]=r*Math.sin(theta)*Math.sin(phi);
		state[2]=r*Math.cos(theta);
		// Velocity is vR along the radius, plus vTheta toward growing theta, plus vPhi toward
		// growing phi.
		state[3]=vR*Math.sin(theta)*Math.cos(phi)-vPhi*Math.sin(phi)+vTheta*Math.cos(theta)*Math.cos(phi);
		state[4]=vR*Math.sin(theta)*Math.sin(phi)+vPhi*Math.cos(phi)+vTheta*Math.cos(theta)*Math.sin(phi);
		state[5]=vR*Math.cos(theta)-vTheta*Math.sin(theta);
    state[6]=0;
	}

	public void setT(double t){
		state[6]=t;
	}

	public double getR(){
		return Math.sqrt(state[0]*state[0]+state[1]*state[1]+state[2]*state[2]);
	}

	public double getPhi(){
		return Math.atan2(state[1],state[0]);
	}

	public double getTheta(){
		return Math.acos(state[2]/Math.sqrt(state[0]*state[0]+state[1]*state[1]+state[2]*state[2]));
	}

	public double getVR(){
		double vx=state[3];
		double vy=state[4];
		double vz=state[5];

		return vx*Math.cos(getPhi())*Math.sin(getTheta())+vy*Math.sin(getPhi())*Math.sin(getTheta())+vz*Math.cos(getTheta());
	}

	public double getVTheta(){
		double vx=state[3];
		double vy=state[4];
		double vz=state[5];

		return vx*Math.cos(getPhi())*Math.cos(getTheta())+vy*Math.sin(getPhi())*Math.cos(getTheta())-vz*Math.sin(getTheta());
	}

	public double getVPhi(){
		double vx=state[3];
		double vy=state[4];
		double vz=state[5];

		return vy*Math.cos(getPhi())-vx*Math.sin(getPhi());
	}

	public double getT(){
		return state[6];
	}

}
