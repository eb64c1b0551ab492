/*
 * A button listener that advances the simulation by one simulationStep, using whatever step size
 * the solver holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The forward "Krok" button: one step of dt.
 */
public class StepForwardHandler implements ActionListener{
	private JOrbitLab applet;

	public StepForwardHandler(JOrbitLab applet){
		this.applet=applet;
	}

	public void actionPerformed(ActionEvent e){
		applet.simulationStep();
	}
}
