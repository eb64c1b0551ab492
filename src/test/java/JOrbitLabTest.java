/*
 * Each test starts a fresh applet through AppletHost.start and drives it by its buttons, a dialog
 * or mouse events. It then checks the labels, the black pixels drawn into the applet's image, or
 * the map as painted. close disposes every window after each test, so the next test's searches
 * find only its own windows.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The applet's jobs, each through the applet as its host starts it.
 */
public class JOrbitLabTest extends AppletHost{
	@After
	public void close(){
		// This includes the hidden settings frame, which would otherwise outlive its test.
		for(Window w:Window.getWindows()) w.dispose();
	}

	/**
	 * Counts exactly black pixels in the top-left 400 by 200; the tests read this as track drawn
	 * into the image, which starts with none.
	 */
	private static int black(BufferedImage image){
		return (int)Arrays.stream(image.getRGB(0,0,400,200,null,0,400)).filter(c->c==Color.black.getRGB()).count();
	}

	@Test
	public void openShowsParametersMapAndSatellite() throws Exception{
		JOrbitLab a=start();
		assertEquals("t = 0 s",label(a,0));
		assertEquals("h = 400.0 km",label(a,1));
		assertEquals("z.š.: 0.0 °",label(a,2));
		assertEquals(6,all(a,JButton.class).size());
		BufferedImage shown=map(a);
		// The satellite at latitude 0, longitude 0, and the meridian of -90° on the map.
		assertEquals(Color.black.getRGB(),shown.getRGB(199,99));
		// Column 100 of 400 lies at -180° + 100/400 · 360° = -90°.
		assertEquals(new Color(100,100,100).getRGB(),shown.getRGB(100,10));
	}

	@Test
	public void startStepsAndDrawsTrackUntilStop() throws Exception{
		JOrbitLab a=start();
		button(a,"Štart").doClick();
		assertFalse(button(a,"Reset").isEnabled());
		// Waits up to 50 × 100 ms for both a drawn track and a time other than zero.
		for(int i=0;i<50 && (black(a.image)==0 || label(a,0).equals("t = 0 s"));i++) Thread.sleep(100);
		assertTrue(black(a.image)>0);
		button(a,"Stop").doClick();
		// Allows 200 ms for a step already under way, then checks that the time stays put for 300
		// ms.
		Thread.sleep(200);
		String t=label(a,0);
		Thread.sleep(300);
		assertEquals(t,label(a,0));
		assertTrue(button(a,"Reset").isEnabled());
	}

	@Test
	public void krokForwardStepsByDt() throws Exception{
		JOrbitLab a=start();
		// Both step buttons carry the same text, so they are found by their listener class.
		button(a,StepForwardHandler.class).doClick();
		// One step of the page's dt, 60 s.
		assertEquals("t = 60 s",label(a,0));
		assertNotEquals("z.š.: 0.0 °",label(a,2));
	}

	@Test
	public void krokBackUndoesKrokForward() throws Exception{
		JOrbitLab a=start();
		button(a,StepForwardHandler.class).doClick();
		button(a,StepBackHandler.class).doClick();
		assertEquals("t = 0 s",label(a,0));
		assertEquals("z.š.: 0.0 °",label(a,2));
		assertEquals("z.d.: 0.0 °",label(a,3));
		// A forward step after a back step moves forward again, so the back handler restored +dt.
		button(a,StepForwardHandler.class).doClick();
		assertEquals("t = 60 s",label(a,0));
	}

	@Test
	public void nastaveniaRestartsFromNewValuesAndRefusesText() throws Exception{
		JOrbitLab a=start();
		button(a,"Nastavenia").doClick();
		// The settings frame is found as the showing TextualInputWindow among all windows.
		Window w=Arrays.stream(Window.getWindows()).filter(x->x instanceof TextualInputWindow && x.isShowing()).findFirst().get();
		List<JTextField> fields=all(w,JTextField.class);
		// Fields in grid order: 0 height in metres, 1 latitude, 6 dt; 1000000 m shows as 1000.0
		// km.
		fields.get(0).setText("1000000");
		fields.get(1).setText("30");
		button(w,"OK").doClick();
		assertFalse(w.isShowing());
		assertEquals("h = 1000.0 km",label(a,1));
		assertEquals("z.š.: 30.0 °",label(a,2));

		fields.get(1).setText("45");
		// A bad dt together with a new latitude: after the refusal, Reset still returns to 30°,
		// not 45°.
		fields.get(6).setText("šesťdesiat");
		assertEquals("Zadaná hodnota nie je číslo.",dialog(()->button(w,"OK").doClick()));
		button(a,StepForwardHandler.class).doClick();
		button(a,"Reset").doClick();
		assertEquals("t = 0 s",label(a,0));
		assertEquals("z.š.: 30.0 °",label(a,2));
	}

	@Test
	public void resetErasesTrackAndReturnsToStart() throws Exception{
		JOrbitLab a=start();
		button(a,StepForwardHandler.class).doClick();
		assertTrue(black(a.image)>0);
		button(a,"Reset").doClick();
		assertEquals("t = 0 s",label(a,0));
		assertEquals("z.š.: 0.0 °",label(a,2));
		assertEquals(0,black(a.image));
	}

	@Test
	public void stavShowsHeightAndSpeed() throws Exception{
		JOrbitLab a=start();
		String s=dialog(()->button(a,"Stav družice").doClick());
		assertTrue(s,s.contains("Výška:  400000 m"));
		// The magnitude of the initial velocity from the page's parameters.
		assertTrue(s,s.contains("Veľkosť rýchlosti:  7665.0 m/s"));
	}

	@Test
	public void longitudeLabelIsMapLongitudeOnceTimePasses() throws Exception{
		JOrbitLab a=start();
		// Twenty steps of 60 s, 1200 s in all.
		for(int i=0;i<20;i++) button(a,StepForwardHandler.class).doClick();
		String lon=label(a,3).replace("z.d.: ","").replace(" °","");
		String s=dialog(()->button(a,"Stav družice").doClick());
		assertTrue(s+" / "+lon,s.contains("Zem. dĺžka:  "+lon+" °"));
	}

	@Test
	public void cursorBoxReadsPositionUnderPointer() throws Exception{
		JOrbitLab a=start();
		Platno p=all(a,Platno.class).get(0);
		// Entered, then moved, to place the pointer at column 300, row 50.
		p.dispatchEvent(new MouseEvent(p,MouseEvent.MOUSE_ENTERED,0,0,300,50,0,false));
		p.dispatchEvent(new MouseEvent(p,MouseEvent.MOUSE_MOVED,0,0,300,50,0,false));
		BufferedImage shown=map(a);
		// The same box written anew with what column 300 and row 50 stand for.
		BufferedImage expected=map(a);
		Graphics2D g=expected.createGraphics();
		// Uses the panel's font, so the drawn text matches pixel for pixel.
		g.setFont(p.getFont());
		g.setColor(new Color(207,207,255));
		g.fillRect(1,181,158,18);
		g.setColor(Color.black);
		// Column 300 is three quarters across -180..180, which is 90°; row 50 is a quarter of the
		// way down, which the box gives as 45°.
		g.drawString("z.š.: 45.0 °",10,195);
		g.drawString("z.d.: 90.0 °",90,195);
		assertArrayEquals(expected.getRGB(0,0,400,200,null,0,400),shown.getRGB(0,0,400,200,null,0,400));
	}

	@Test
	public void crashStopsRunAndRefusesStart() throws Exception{
		// Overrides the page with a fall at 2000 m/s, so the next run goes below the surface.
		JOrbitLab a=start("vNahor","-2000","vSever","0","vVychod","1000");
		assertTrue(dialog(()->button(a,"Štart").doClick()).contains("spadla"));
		assertTrue(label(a,1).startsWith("h = -"));
		String t=label(a,0);
		// Start after the crash leaves the time label unchanged.
		button(a,"Štart").doClick();
		Thread.sleep(300);
		assertEquals(t,label(a,0));
	}
}
