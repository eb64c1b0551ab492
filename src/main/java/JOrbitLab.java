/*
 * Runs an interactive orbit simulation in a Swing applet. init reads the starting height,
 * latitude, longitude, velocity, step and sun latitude from applet parameters, builds the map
 * panel and buttons, and passes the state to nastavSimulaciu, which loads it into an Orbit
 * advanced by an RK45MultiStep solver. Start launches a worker thread that calls simulationStep
 * every 50 ms; each step advances the solver, refreshes the labels and draws the ground track into
 * the shared BufferedImage, which kresliSpodok fills with the map and grid. kresliVrch paints the
 * moving overlays on a given Graphics2D, and map longitudes are shifted by adjust, which subtracts
 * 7.272e-5 rad/s times t.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;


public class JOrbitLab extends JApplet
	implements Runnable,ActionListener,MouseMotionListener,MouseListener{
	/**
	 * Background buffer of w by h pixels holding the map, grid and drawn track; kresliSpodok
	 * overwrites it, which also erases the track.
	 */
	public BufferedImage image;
	private ImageIcon iconPlay;  
	private ImageIcon iconStop;
	private ImageIcon iconStepForward;
	private ImageIcon iconStepBack;
	private MediaTracker tracker;
	private Image imMap;
	private Image imPlay;
	private Image imStop;
	private Image imStepForward;
	private Image imStepBack;
	
	/**
	 * Drawing context of image, used by kresliSpodok and by simulationStep to add track segments.
	 */
	private Graphics2D g2;
	
	private JButton btnStartStop,btnNastav,btnDopredu,btnDozadu,btnStav,btnReset;
	private JPanel pnlButtons;
	private JPanel pnlLabels;
	private JPanel pnlSouth;
	private JLabel lblTime,lblH,lblSirka,lblDlzka;

	private Platno platno;
	
	private TextualInputWindow windowNastavenia;
	private Container cpPs;
	private Scale sc;
	/**
	 * Volatile because run on the worker thread checks it; each Start assigns a new thread, so an
	 * older loop sees the mismatch and ends.
	 */
	private volatile Thread vlakno;
	
	private OrbitODE ode = new Orbit();
	public ODEAdaptiveSolver odeAdaptiveSolver;
	
	/**
	 * Current time in seconds and current position in radians, with theta measured from the pole
	 * so latitude is 90° minus theta; refreshed by each simulationStep.
	 */
	private double t;
	private double phi;
	private double theta;
	private double r;
	private double vR;
	private double vTheta;
	private double vPhi;
	private double rd;
	private double thetad;
	private double phid;
		
	/**
	 * Starting values kept for reset: rInitial in metres, thetaInitial and phiInitial in degrees;
	 * nastavSimulaciu converts the angles to radians.
	 */
	public double phiInitial;
	public double thetaInitial;
	public double rInitial;
	public double vRInitial;
	public double vThetaInitial;
	public double vPhiInitial;
	public double dtInitial;
	public double dt;
  /**
   * Added to the height parameter to get the radius, and the radius below which simulationStep
   * treats the craft as down.
   */
  public final double Rz=6.378e6;
	
	/**
	 * Position before the latest step, the start point of the track segment drawn in
	 * simulationStep.
	 */
	private double thetaStare;
	private double phiStare;
	
  private boolean koniec;
  private boolean dopad;

  /**
   * When true, kresliVrch also draws the cursor coordinate box.
   */
  private boolean cursorOver = false;
	/**
	 * The cursor box is drawn at rows 180 to 199, so it sits at the bottom edge only while h is
	 * 200.
	 */
	private int w=400;
	private int h=200;


	/**
	 * Last mouse pixel over the canvas, converted back to degrees in kresliRamcek.
	 */
	private int ci;
	private int cj;

	/**
	 * Sun's polar angle in radians; for example fiSlnko 30 gives π/2 − 0.524 = 1.047.
	 */
	private double thetaS;

	
    /**
     * Raw parameter strings; init parses them with Double.valueOf, so a missing or non-numeric
     * value makes init throw.
     */
    public String parH;
	public String parFi;
	public String parLam;
	public String parVR;
	public String parVNorth;
	public String parVEast;
	public String parDT;
	public String parFiSun;


	public void init(){
		getImage(getCodeBase(),"obrazokA.php?nazov=JOrbitLab&codeBase="+getCodeBase());
        parH = getParameter("h");
	    parFi = getParameter("fi");
	    parLam = getParameter("lam");
	    parVR = getParameter("vNahor");
	    parVNorth = getParameter("vSever");
	    parVEast = getParameter("vVychod");
	    parDT = getParameter("dt");
	    parFiSun = getParameter("fiSlnko");

		cpPs=getContentPane();
		image=new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
		platno=new Platno(image,this);

		// Each image gets its own tracker ID; checkAll(true) starts loading all of them, and the
		// loop polls every 100 ms until each has finished loading or failed.
		tracker=new MediaTracker(this);

		imMap=getImage(getCodeBase(),"earth.gif");
		tracker.addImage(imMap,0);

		imPlay=getImage(getCodeBase(),"Play.gif");
		tracker.addImage(imPlay,1);

		imStop=getImage(getCodeBase(),"Stop.gif");
		tracker.addImage(imStop,2);

		imStepForward=getImage(getCodeBase(),"StepForward.gif");
		tracker.addImage(imStepForward,3);

		imStepBack=getImage(getCodeBase(),"StepBack.gif");
		tracker.addImage(imStepBack,4);

		while(!tracker.checkAll(true)){
		  try{
			Thread.sleep(100);
		  }
		  catch(InterruptedException e){}
		}

		iconPlay=new ImageIcon(imPlay);
		iconStop=new ImageIcon(imStop);
		iconStepForward=new ImageIcon(imStepForward);
		iconStepBack=new ImageIcon(imStepBack);

		// Button text doubles as the action command that actionPerformed matches, so changing a
		// label changes the dispatch.
		btnStartStop=new JButton("Štart",iconPlay);
		btnNastav=new JButton("Nastavenia");
		btnDopredu=new JButton("Krok",iconStepForward);
		btnDozadu=new JButton("Krok",iconStepBack);
		btnReset=new JButton("Reset");
		btnStav=new JButton("Stav družice");

		lblTime=new JLabel("t = 0 s");
		// Shown from the raw parameter before nastavSimulaciu rewrites it; for example h 400000
		// becomes 400.0 km.
		lblH=new JLabel("h = "+MyUtils.roundOff(Double.valueOf(parH).doubleValue()/1000,1)+" km");
		lblSirka=new JLabel("z.š.: ");
		lblDlzka=new JLabel("z.d.: ");

		pnlButtons=new JPanel();
		pnlButtons.setLayout(new GridLayout(2,3));
		pnlButtons.add(btnStartStop);
		pnlButtons.add(btnDozadu);
		pnlButtons.add(btnDopredu);
		pnlButtons.add(btnNastav);
		pnlButtons.add(btnStav);
		pnlButtons.add(btnReset);

		pnlLabels=new JPanel();
		pnlLabels.setLayout(new GridLayout(1,4));
		pnlLabels.add(lblTime);
		pnlLabels.add(lblH);
		pnlLabels.add(lblSirka);
		pnlLabels.add(lblDlzka);

		pnlSouth=new JPanel();
		pnlSouth.setLayout(new BoxLayout(pnlSouth,BoxLayout.Y_AXIS));
		pnlSouth.add(pnlLabels);
		pnlSouth.add(Box.createRigidArea(new Dimension(0,5)));
		pnlSouth.add(pnlButtons);

		cpPs.setLayout(new BorderLayout());
		cpPs.add(platno,BorderLayout.CENTER);
		cpPs.add(pnlSouth,BorderLayout.SOUTH);

		btnStartStop.addActionListener(this);
		btnDopredu.addActionListener(new StepForwardHandler(this));
		btnDozadu.addActionListener(new StepBackHandler(this));
		btnNastav.addActionListener(this);
		btnReset.addActionListener(this);
		btnStav.addActionListener(this);

		g2=image.createGraphics();
		// Scale is given the angle ranges and the pixel extents w and h; every angle-to-pixel
		// conversion below goes through it.
		sc=new Scale(-Math.PI,Math.PI,Math.PI,0.0,
		                             0.0,w,0.0,h);
		                             
		platno.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		platno.addMouseMotionListener(this); 	
		platno.addMouseListener(this);

		windowNastavenia=new TextualInputWindow(this);

		// Example: h 400000 gives r 6.778e6 m, fi 48 gives thetaInitial 42°, lam 200 gives
		// phiInitial −160°; vTheta is the negated northward speed because theta grows southward.
		rInitial=Double.valueOf(parH)+Rz;
		thetaInitial=90.0-Double.valueOf(parFi);
		phiInitial=toDlzka(Double.valueOf(parLam)/180.0*Math.PI);
		vRInitial=Double.valueOf(parVR);
		vThetaInitial=-Double.valueOf(parVNorth);
		vPhiInitial=Double.valueOf(parVEast);
		dtInitial=Double.valueOf(parDT);
		thetaS=Math.PI/2.0-Double.valueOf(parFiSun)/180.0*Math.PI;

		reset();
		nastavSimulaciu(rInitial,thetaInitial,phiInitial,vRInitial,vThetaInitial,vPhiInitial,0,dtInitial);
	}


	/**
	 * Restores the parameter values with t back at 0.
	 */
	public void reset(){
		nastavSimulaciu(rInitial,thetaInitial,phiInitial,vRInitial,vThetaInitial,vPhiInitial,0,dtInitial);
	}


	/**
	 * Expects r in metres and theta, phi in degrees. Clearing koniec and dopad lets Start run
	 * again after a crash, and each call builds a fresh solver and redraws the background, which
	 * wipes the old track.
	 */
	public void nastavSimulaciu(double r,double theta,double phi,double vR,double vTheta,double vPhi,double t,double dt){
		koniec=false;
		dopad=false;

		this.t=t;
		this.r=r;
		this.theta=theta/180*Math.PI;
		this.phi=phi/180*Math.PI;

		this.dt=dt;

		ode.setIC(r,theta/180*Math.PI,phi/180*Math.PI,vR,vTheta,vPhi);

		lblTime.setText("t = "+MyUtils.roundOff(t,0)+" s");
		lblH.setText("h = "+MyUtils.roundOff((r-Rz)/1000,1)+" km");
		lblSirka.setText("z.š.: "+MyUtils.roundOff(toSirka(this.theta),1)+" °");
		lblDlzka.setText("z.d.: "+MyUtils.roundOff(toDlzka(this.phi),1)+" °");
		
		// The solver is bound to ode and must be initialized with dt before the tolerance and step
		// size are set.
		odeAdaptiveSolver=new RK45MultiStep(ode);
		odeAdaptiveSolver.initialize(dt);
		odeAdaptiveSolver.setTolerance(1e-6);
		odeAdaptiveSolver.setStepSize(dt);

		kresliSpodok(g2);
		platno.repaint();
	}


	/**
	 * Dispatches on the button text. Start is ignored while dopad is set, until Reset or new
	 * settings clear it; Stop only sets koniec, which the run loop checks. The other buttons are
	 * disabled while a thread runs so the state cannot be replaced mid-run.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("Stop")){
			koniec=true;
			btnStartStop.setText("Štart");
			btnStartStop.setIcon(iconPlay);
			btnDopredu.setEnabled(true);
			btnDozadu.setEnabled(true);
			btnNastav.setEnabled(true);
			btnReset.setEnabled(true);
			btnStav.setEnabled(true);
		}
		else if(e.getActionCommand().equals("Štart") && !dopad){
			koniec=false;
			btnStartStop.setText("Stop");
			btnStartStop.setIcon(iconStop);
			btnDopredu.setEnabled(false);
			btnDozadu.setEnabled(false);
			btnNastav.setEnabled(false);
			btnReset.setEnabled(false);
			btnStav.setEnabled(false);

			vlakno=new Thread(this);
			vlakno.start();
		}
		else if(e.getActionCommand().equals("Reset")){
			reset();
			repaint();
		}
		else if(e.getActionCommand().equals("Stav družice")){
			vypisStav();
		}
		else if(e.getActionCommand().equals("Nastavenia")){
			windowNastavenia.setLocation();
			windowNastavenia.show();
		}
	}


	/**
	 * Reads straight from ode; longitude subtracts 7.272e-5 times ode's own time state[6], and
	 * northward speed is −vTheta.
	 */
	public void vypisStav(){
		String s="Stav družice:\n";
		s=s.concat("Výška:  ").concat(MyUtils.roundOff(ode.getR()-Rz,0)).concat(" m\n");
		s=s.concat("Zem. šírka:  ").concat(MyUtils.roundOff(toSirka(ode.getTheta()),1)).concat(" ° \n");
		s=s.concat("Zem. dĺžka:  ").concat(MyUtils.roundOff(toDlzka(ode.getPhi()-7.272e-5*ode.getT()),1)).concat(" ° \n");
		s=s.concat("Rýchlosť nahor:  ").concat(MyUtils.roundOff(ode.getVR(),1)).concat(" m/s \n");
		s=s.concat("Rýchlosť na sever:  ").concat(MyUtils.roundOff(-ode.getVTheta(),1)).concat(" m/s \n");
		s=s.concat("Rýchlosť na východ:  ").concat(MyUtils.roundOff(ode.getVPhi(),1)).concat(" m/s \n");
		s=s.concat("Veľkosť rýchlosti:  ").concat(MyUtils.roundOff(Math.sqrt(ode.getVR()*ode.getVR()+
		                                                                     ode.getVPhi()*ode.getVPhi()+
		                                                                     ode.getVTheta()*ode.getVTheta()),1)).concat(" m/s \n");
		                                                                     
		JOptionPane.showMessageDialog(this,s,"Aktuálny stav družice",JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Draw order sets layering: craft dot and border, night-side dots, the red visibility circle,
	 * and the cursor box last on top.
	 */
	public void kresliVrch(Graphics2D g2){
		 kresliDruzicu(g2);
		 kresliTienASlnko(g2);
		 kresliOblastViditelnosti(g2);
		 if(cursorOver) kresliRamcek(g2);
	}


	private void kresliDruzicu(Graphics2D g2){
		if(dopad)
			g2.setColor(Color.red);
		else
			g2.setColor(Color.black);
			
		// A 4 by 4 pixel dot centred on the craft's adjusted longitude and theta.
		g2.fillOval(sc.xToi(adjust(phi))-2,sc.yToj(theta)-2,4,4);

  	g2.setColor(Color.black);
  	g2.drawLine(0,0,w-1,0);
  	g2.drawLine(w-1,0,w-1,h-1);
  	g2.drawLine(w-1,h-1,0,h-1);
  	g2.drawLine(0,h-1,0,0);
	}

	private void kresliRamcek(Graphics2D g2){
    double cPhi=toDlzka(sc.iTox(ci));
    double cTheta=toSirka(sc.jToy(cj));
		
		
		g2.setColor(new Color(207,207,255));
		g2.fillRect(0,180,159,19);

		g2.setColor(Color.black);
		g2.drawRect(0,180,159,19);

		g2.drawString("z.š.: "+MyUtils.roundOff(cTheta,1)+" °",10,195);
		g2.drawString("z.d.: "+MyUtils.roundOff(cPhi,1)+" °",90,195);
	}


	private void kresliTienASlnko(Graphics2D g2){
		// Sun longitude turns at −7.272e-5 rad/s and is wrapped into [−π, π]; for example t =
		// 50000 gives −3.636, then +2π = 2.647.
		double phiS=-7.272e-5*t;

		while(phiS>Math.PI) phiS-=2*Math.PI;
		while(phiS<-Math.PI) phiS+=2*Math.PI;

		int di=3;
		int dj=3;
		
		double nSx=Math.sin(thetaS)*Math.cos(phiS);
		double nSy=Math.sin(thetaS)*Math.sin(phiS);
		double nSz=Math.cos(thetaS);
		
    
		// Every 6-row band samples row j at column i and row j+3 at column i+1 (di/2 is 1 by
		// integer division), giving a staggered dot pattern. A negative dot product of the point's
		// unit vector with the sun's means they are more than 90° apart, so the point is dark; the
		// dots use whatever colour g2 already has, black after kresliDruzicu.
		for(int j=0;j<h;j+=2*dj){
			for(int i=0;i<w-di;i+=di){
		    double px=Math.sin(sc.jToy(j))*Math.cos(sc.iTox(i));
		    double py=Math.sin(sc.jToy(j))*Math.sin(sc.iTox(i));
		    double pz=Math.cos(sc.jToy(j));

		    double ss=nSx*px+nSy*py+nSz*pz;
		    
		    if(ss<0.0)
		    	g2.drawLine(i,j,i,j);

		    px=Math.sin(sc.jToy(j+dj))*Math.cos(sc.iTox(i+di/2));
		    py=Math.sin(sc.jToy(j+dj))*Math.sin(sc.iTox(i+di/2));
		    pz=Math.cos(sc.jToy(j+dj));

		    ss=nSx*px+nSy*py+nSz*pz;

		    if(ss<0.0)
		    	g2.drawLine(i+di/2,j+dj,i+di/2,j+dj);
			}
		}
    
		// Sun marker: a 6-pixel yellow disc with a black outline.
		g2.setColor(Color.yellow);
		g2.fillOval(sc.xToi(phiS)-3,sc.yToj(thetaS)-3,6,6);
    g2.setColor(Color.black);
		g2.drawOval(sc.xToi(phiS)-3,sc.yToj(thetaS)-3,6,6);
	}


	private void kresliOblastViditelnosti(Graphics2D g2){
		// Angular radius of the visible cap; for r = Rz + 400 km, Rz/r ≈ 0.941 and rho ≈ 0.346 rad
		// (about 19.8°). If r < Rz the acos is NaN and no segment passes the tests below.
		double rho=Math.acos(Rz/r);

		g2.setColor(Color.red);

		double beta=0;
		// Steps bearing beta by 2° from 0 to π, so each half of the circle has 90 segments.
		double dBeta=Math.PI/90.0;
		
		double thetaPStare=Math.acos(Math.cos(theta)*Math.cos(rho)+Math.sin(theta)*Math.sin(rho)*Math.cos(beta));
		// thetaP comes from the spherical law of cosines and alphaP, the longitude offset, from
		// the sine rule; asin only returns up to π/2, so the test below switches to π − alpha when
		// the point lies beyond the quarter circle.
		double alphaPStare=Math.asin(Math.sin(beta)*Math.sin(rho)/Math.sin(thetaPStare));

		if(Math.cos(rho)-Math.cos(thetaPStare)*Math.cos(theta)<0)
			alphaPStare=Math.PI-alphaPStare;

		double thetaP;
		double alphaP;
		
		while(beta<Math.PI){
			beta+=dBeta;

			thetaP=Math.acos(Math.cos(theta)*Math.cos(rho)+Math.sin(theta)*Math.sin(rho)*Math.cos(beta));
			alphaP=Math.asin(Math.sin(beta)*Math.sin(rho)/Math.sin(thetaP));

			if(Math.cos(rho)-Math.cos(thetaP)*Math.cos(theta)<0)
				alphaP=Math.PI-alphaP;

			// The two halves are drawn mirrored at phi − alpha and phi + alpha; a segment whose
			// ends differ by 3.14 rad or more crosses the ±π edge and is skipped rather than drawn
			// across the map.
			if(Math.abs(adjust(phi-alphaPStare)-adjust(phi-alphaP))<3.14)
				g2.drawLine(sc.xToi(adjust(phi-alphaPStare)),sc.yToj(thetaPStare),sc.xToi(adjust(phi-alphaP)),sc.yToj(thetaP));
			if(Math.abs(adjust(phi+alphaPStare)-adjust(phi+alphaP))<3.14)
				g2.drawLine(sc.xToi(adjust(phi+alphaPStare)),sc.yToj(thetaPStare),sc.xToi(adjust(phi+alphaP)),sc.yToj(thetaP));
				
			thetaPStare=thetaP;
			alphaPStare=alphaP;
		}
	}

	/**
	 * Example: t = 0 and phi = 4 gives 4 − 2π = −2.283.
	 */
	public double adjust(double phi){
		double phiA=phi-7.272e-5*t;
		
		while(phiA>Math.PI) phiA-=2*Math.PI;
		while(phiA<-Math.PI) phiA+=2*Math.PI;
		return phiA;
	}

	/**
	 * Draws the map unscaled at the origin, meridians every 30° from −180° to 150°, and parallels
	 * at theta 30° to 150°.
	 */
	public void kresliSpodok(Graphics2D g2){
		g2.drawImage(imMap,new AffineTransform(),null);

		g2.setColor(new Color(100,100,100));
		for(int i=-6;i<6;i++)
  		g2.drawLine(sc.xToi(i*30/180.0*Math.PI),0,sc.xToi(i*30/180.0*Math.PI),h-1);
		for(int j=1;j<6;j++)
  		g2.drawLine(0,sc.yToj(j*30/180.0*Math.PI),w-1,sc.yToj(j*30/180.0*Math.PI));
	}


	/**
	 * Loops until Stop sets koniec, a crash sets dopad, or a newer thread replaces vlakno.
	 */
	public void run(){
		while(!koniec && !dopad && vlakno==Thread.currentThread()){
			simulationStep();

			try{
				Thread.sleep(50);
			}
			catch(InterruptedException e){
				System.err.println("Interrupted...");
			}
		}
	}

	public void simulationStep(){
	  // The old position is read and adjusted before the step, while t still has its old value, so
	  // both ends of the segment use their own time shift.
	  phiStare=ode.getPhi();
    double phiStareAdjusted=adjust(phiStare);
    thetaStare=ode.getTheta();

		// step returns the time it advanced, which is added to t.
		t+=odeAdaptiveSolver.step();
		phi=ode.getPhi();
		double phiAdjusted=adjust(phi);
		theta=ode.getTheta();

    r=ode.getR();
		lblTime.setText("t = "+MyUtils.roundOff(t,0)+" s");
		lblH.setText("h = "+MyUtils.roundOff((r-Rz)/1000,1)+" km");
		lblSirka.setText("z.š.: "+MyUtils.roundOff(toSirka(theta),1)+" °");
		lblDlzka.setText("z.d.: "+MyUtils.roundOff(toDlzka(phiAdjusted),1)+" °");

		// Below Rz the run ends and dopad blocks Start until the simulation is set up again.
		if(r<Rz){
			koniec=true;
      dopad=true;
			btnStartStop.setText("Štart");
			btnStartStop.setIcon(iconPlay);
			btnDopredu.setEnabled(true);
			btnDozadu.setEnabled(true);
			btnNastav.setEnabled(true);
			btnReset.setEnabled(true);
			btnStav.setEnabled(true);
		}
		
		// A jump of 1.57 rad or more means the track wrapped across the ±π edge, so that segment
		// is skipped; the canvas is repainted only when a segment was drawn.
		if(Math.abs(phiStareAdjusted-phiAdjusted)<1.57){
		  g2.setColor(Color.black);
		  g2.drawLine(sc.xToi(phiStareAdjusted),sc.yToj(thetaStare),sc.xToi(phiAdjusted),sc.yToj(theta));

			platno.repaint();
		}
		if(dopad)
			JOptionPane.showMessageDialog(this,"Je mi ľúto, ale družica spadla na Zem...","Upozornenie",JOptionPane.WARNING_MESSAGE);
	}


	/**
	 * Example: theta 0 gives 90°, theta π/2 gives 0°.
	 */
	private double toSirka(double theta){
		return 90.0-theta/Math.PI*180.0;
	}

	/**
	 * Converts radians to degrees wrapped into [−180, 180]; for example 200° becomes −160°.
	 */
	private double toDlzka(double phi){
	  double ph=phi/Math.PI*180.0;
	  
		while(ph>180) ph-=360;
		while(ph<-180) ph+=360;
		
		return ph;
	}

	public void mousePressed(MouseEvent e){
	}


	public void mouseDragged(MouseEvent e){
	}

	public void mouseReleased(MouseEvent e){
	}

	public void mouseEntered(MouseEvent e){
    cursorOver=true;
		platno.repaint();
	}

	public void mouseExited(MouseEvent e){
    cursorOver=false;
		platno.repaint();
	}

	public void mouseClicked(MouseEvent e){
	}

	/**
	 * Stores the pointer position for kresliRamcek and repaints so the box follows it.
	 */
	public void mouseMoved(MouseEvent e){
		ci=e.getX();
	  cj=e.getY();
		platno.repaint();
	}


}
