/*
 * A settings frame of seven labelled fields, prefilled from the applet's par* strings, with OK and
 * cancel buttons. OK parses all seven fields, converts them into the applet's initial values and
 * calls reset. Both buttons then hide the frame. It is hidden, not disposed, so the fields keep
 * what was typed.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The "Nastavenia" window: new initial conditions, from which the simulation restarts.
 */
public class TextualInputWindow extends JFrame implements ActionListener{
	private JOrbitLab applet;
	private JTextField txtH,txtFi,txtLam,txtVR,txtVNorth,txtVEast,txtDT;
	private JButton btnOK,btnZrusit;

	public TextualInputWindow(JOrbitLab applet){
		super("Nastavenia");
		this.applet=applet;

		// Eight rows of two: one row for each of the seven label and field pairs, then the two
		// buttons, in the order they are added.
		getContentPane().setLayout(new GridLayout(8,2,5,5));
		txtH=pole("Výška h [m]:",applet.parH);
		txtFi=pole("Zem. šírka [°]:",applet.parFi);
		txtLam=pole("Zem. dĺžka [°]:",applet.parLam);
		txtVR=pole("Rýchlosť nahor [m/s]:",applet.parVR);
		txtVNorth=pole("Rýchlosť na sever [m/s]:",applet.parVNorth);
		txtVEast=pole("Rýchlosť na východ [m/s]:",applet.parVEast);
		txtDT=pole("Časový krok dt [s]:",applet.parDT);

		btnOK=new JButton("OK");
		btnZrusit=new JButton("Zrušiť");
		getContentPane().add(btnOK);
		getContentPane().add(btnZrusit);
		btnOK.addActionListener(this);
		btnZrusit.addActionListener(this);
		pack();
	}

	/**
	 * Adds the label, then the field, so each call fills one grid row.
	 */
	private JTextField pole(String popis,String text){
		JTextField txt=new JTextField(text,10);
		getContentPane().add(new JLabel(popis));
		getContentPane().add(txt);
		return txt;
	}

	/**
	 * Places the window by the applet.
	 */
	public void setLocation(){
		// Takes no arguments, unlike Component.setLocation, and centres the frame on the applet.
		setLocationRelativeTo(applet);
	}

	/**
	 * OK sets the initial values as init sets them and restarts the simulation; a field that is not
	 * a number is refused and nothing changes.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==btnOK){
			double h,fi,lam,vR,vNorth,vEast,dt;
			// Every field is parsed before any applet value is set, so a single bad field leaves
			// the applet as it was; Double.valueOf also accepts forms such as "1e6" or "NaN".
			try{
				h=Double.valueOf(txtH.getText());
				fi=Double.valueOf(txtFi.getText());
				lam=Double.valueOf(txtLam.getText());
				vR=Double.valueOf(txtVR.getText());
				vNorth=Double.valueOf(txtVNorth.getText());
				vEast=Double.valueOf(txtVEast.getText());
				dt=Double.valueOf(txtDT.getText());
			}
			catch(NumberFormatException ex){
				JOptionPane.showMessageDialog(this,"Zadaná hodnota nie je číslo.","Chyba",JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Height above the surface becomes a distance from the centre by adding Rz.
			applet.rInitial=h+applet.Rz;
			// Latitude becomes an angle from the north pole: latitude 30 gives 60.
			applet.thetaInitial=90.0-fi;
			applet.phiInitial=lam;
			applet.vRInitial=vR;
			// That angle grows southward, so northward speed enters with its sign flipped.
			applet.vThetaInitial=-vNorth;
			applet.vPhiInitial=vEast;
			applet.dtInitial=dt;
			applet.reset();
		}
		// Reached both after cancel and after a valid OK.
		setVisible(false);
	}
}
