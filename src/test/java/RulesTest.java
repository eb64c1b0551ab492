/*
 * Checks Scale and roundOff with the numbers the map uses. It also checks that RK45MultiStep on
 * Orbit holds a circular orbit for a whole period and retraces a step run backward.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules the map and the orbit rest on.
 */
public class RulesTest{
	@Test
	public void scaleMapsNorthToRowZeroAndBackAndRoundOffRounds(){
		// y runs from π on row 200 to 0 on row 0, so jToy(50) = π + 150/200 · (0 − π) = π/4.
		Scale sc=new Scale(-Math.PI,Math.PI,Math.PI,0.0,0.0,400,0.0,200);
		assertEquals(0,sc.yToj(0));
		assertEquals(200,sc.yToj(Math.PI));
		assertEquals(0,sc.xToi(-Math.PI));
		assertEquals(Math.PI/4,sc.jToy(50),1e-12);
		// The round trip is exact at every seventh column and row.
		for(int i=0;i<=400;i+=7) assertEquals(i,sc.xToi(sc.iTox(i)));
		for(int j=0;j<=200;j+=7) assertEquals(j,sc.yToj(sc.jToy(j)));
		assertEquals("1235",MyUtils.roundOff(1234.56,0));
		assertEquals("7.3",MyUtils.roundOff(7.26,1));
	}

	/**
	 * Steps of 60 s, as the applet takes, and of 600 s, which one sub-step each would miss by
	 * kilometres.
	 */
	@Test
	public void rk45KeepsCircularOrbitForAPeriod(){
		double r=6.378e6+400e3;
		// v is the square root of 3.989e14/r, and the period is the circumference over v.
		double v=Math.sqrt(3.989e14/r);
		double period=2*Math.PI*r/v;
		for(double dt:new double[]{60,600}){
			Orbit orbit=new Orbit();
			orbit.setIC(r,Math.PI/2,0,0,0,v);
			RK45MultiStep solver=new RK45MultiStep(orbit);
			solver.initialize(dt);
			solver.setTolerance(1e-6);
			double t=0;
			while(t<period){
				// The last step is trimmed so that t lands exactly on the period.
				solver.setStepSize(Math.min(dt,period-t));
				t+=solver.step();
				// The radius stays within 100 m of r after every step.
				assertEquals(r,orbit.getR(),100);
			}
			assertEquals(r,orbit.getState()[0],1000);
			assertEquals(0,orbit.getState()[1],1000);
		}
	}

	@Test
	public void rk45StepBackReturnsToStart(){
		Orbit orbit=new Orbit();
		orbit.setIC(6.778e6,Math.PI/2,0,0,-6000,4770);
		RK45MultiStep solver=new RK45MultiStep(orbit);
		solver.initialize(60);
		// Kept as a copy, because the solver writes into the state array in place.
		double[] start=orbit.getState().clone();
		solver.step();
		// The same solver with the sign flipped retraces the step to within 1 in each of the first
		// three components.
		solver.setStepSize(-60);
		solver.step();
		for(int i=0;i<3;i++) assertEquals(start[i],orbit.getState()[i],1);
	}
}
