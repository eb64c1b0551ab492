/*
 * A Swing panel sized to a fixed image: each paint draws the image at the origin, then hands the
 * same graphics to the applet's kresliVrch to draw on top of it.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The map panel. The image keeps the map, grid and track; the applet draws the rest over it on
 * every repaint.
 */
public class Platno extends JPanel{
	private BufferedImage image;
	private JOrbitLab applet;

	public Platno(BufferedImage image,JOrbitLab applet){
		this.image=image;
		this.applet=applet;
		// The preferred size equals the image, so a pack around the panel fits the map exactly.
		setPreferredSize(new Dimension(image.getWidth(),image.getHeight()));
	}

	public void paintComponent(Graphics g){
		// Clears the background first, so nothing painted over the image on an earlier repaint is
		// left behind.
		super.paintComponent(g);
		g.drawImage(image,0,0,null);
		applet.kresliVrch((Graphics2D)g);
	}
}
