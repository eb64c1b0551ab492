/**
 * Embedded Runge-Kutta 4(5) with the Dormand-Prince coefficients. step advances the state by
 * exactly the step size, in as many sub-steps as keep each sub-step's error estimate within the
 * tolerance.
 */
public class RK45MultiStep implements ODEAdaptiveSolver{
	/**
	 * Rows are the stages; the last row is also the weights of the fifth-order result.
	 */
	private static final double[][] A={{},{1/5.0},{3/40.0,9/40.0},{44/45.0,-56/15.0,32/9.0},
		{19372/6561.0,-25360/2187.0,64448/6561.0,-212/729.0},
		{9017/3168.0,-355/33.0,46732/5247.0,49/176.0,-5103/18656.0},
		{35/384.0,0,500/1113.0,125/192.0,-2187/6784.0,11/84.0}};

	/**
	 * Fifth-order less fourth-order weights, over the seven stages.
	 */
	private static final double[] E={71/57600.0,0,-71/16695.0,71/1920.0,-17253/339200.0,22/525.0,-1/40.0};

	private ODE ode;
	private double stepSize;
	private double tolerance=1e-6;
	/**
	 * Magnitude of the next sub-step to try; it starts as the whole step and is kept between calls
	 * to step.
	 */
	private double subStep;
	/**
	 * Seven stage derivatives, one row per stage, each as long as the state; both arrays are
	 * reused, so initialize must run before the first step.
	 */
	private double[][] k;
	private double[] temp;

	public RK45MultiStep(ODE ode){
		this.ode=ode;
	}

	public void initialize(double stepSize){
		this.stepSize=stepSize;
		subStep=Math.abs(stepSize);
		k=new double[7][ode.getState().length];
		temp=new double[ode.getState().length];
	}

	/**
	 * A failed sub-step is shrunk and tried again, a good one lets the next grow, and the last is
	 * cut to land exactly. The sub-step size found carries over to the next call.
	 */
	public double step(){
		double[] state=ode.getState();
		double done=0;

		// Magnitudes are compared, so a negative step size runs the same loop backward in time.
		while(Math.abs(done)<Math.abs(stepSize)){
			// The sign of the step and the smaller of subStep and what is left: with stepSize 60,
			// done 45 and subStep 20, h is 15.
			double h=Math.copySign(Math.min(subStep,Math.abs(stepSize-done)),stepSize);
			double err=estimate(state,h);
			// Scales the sub-step by 0.9·(tolerance/err)^0.2, at most 5 and at least 0.2: err of
			// 32 times the tolerance gives 0.45. A zero err gives 5; a NaN fails the test below
			// and becomes 0.2.
			double fac=Math.min(5,0.9*Math.pow(tolerance/err,0.2));
			if(!(fac>0.2)) fac=0.2;

			// A sub-step a millionth of the step is taken as it is, so that step always ends.
			if(err<=tolerance || Math.abs(h)<1e-6*Math.abs(stepSize)){
				// Accepted: the fifth-order result in temp is written into the array getState
				// returned.
				System.arraycopy(temp,0,state,0,state.length);
				done+=h;
			}
			// A cut last sub-step that passed keeps the size found before it.
			if(Math.abs(h)==subStep || fac<1) subStep=Math.abs(h)*fac;
		}
		// The time covered, which the caller adds to its clock.
		return done;
	}

	/**
	 * Leaves the fifth-order result of one sub-step in temp and returns its largest error estimate.
	 */
	private double estimate(double[] state,double h){
		ode.getRates(state,k[0]);
		// Each stage s evaluates the rates at state plus h times row s of A over the earlier
		// stages; the row for stage 6 is the fifth-order weights, so temp ends as the fifth-order
		// result.
		for(int s=1;s<7;s++){
			for(int i=0;i<state.length;i++){
				double sum=0;
				for(int m=0;m<s;m++) sum+=A[s][m]*k[m][i];
				temp[i]=state[i]+h*sum;
			}
			ode.getRates(temp,k[s]);
		}

		double err=0;
		// The estimate is the absolute, not relative, largest component of h·Σ E[s]·k[s], compared
		// directly against the tolerance.
		for(int i=0;i<state.length;i++){
			double e=0;
			for(int s=0;s<7;s++) e+=E[s]*k[s][i];
			err=Math.max(err,Math.abs(h*e));
		}
		return err;
	}

	/**
	 * Only the target changes; subStep keeps its magnitude, so a step in the other direction
	 * starts from the size found before.
	 */
	public void setStepSize(double stepSize){
		this.stepSize=stepSize;
	}

	public double getStepSize(){
		return stepSize;
	}

	public void setTolerance(double tolerance){
		this.tolerance=tolerance;
	}

	public double getTolerance(){
		return tolerance;
	}
}
