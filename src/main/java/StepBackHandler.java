/*
 * Moves the simulation one step back: it negates the solver's step size, runs the applet's
 * simulationStep, then restores +dt so later steps go forward again.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The back "Krok" button: one step of -dt.
 */
public class StepBackHandler implements ActionListener{
	private JOrbitLab applet;

	public StepBackHandler(JOrbitLab applet){
		this.applet=applet;
	}

	public void actionPerformed(ActionEvent e){
		applet.odeAdaptiveSolver.setStepSize(-applet.dt);
		applet.simulationStep();
		applet.odeAdaptiveSolver.setStepSize(applet.dt);
	}
}
