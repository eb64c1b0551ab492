/*
 * Test support that starts the applet from the param lines in target/JOrbitLab.jnlp, with chosen
 * names overridden. It gives the applet one proxy as both stub and context, calls init and shows
 * it in a frame. The other helpers walk the component tree to find buttons, labels and the map
 * panel, and catch message dialogs. start must come first; the rest work on what it returns.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the applet as its host does: the page's parameters, target/ as code base, init(), and the
 * applet in a window. The rest finds its parts as a user sees them.
 */
public class AppletHost{
	static JOrbitLab start(String... changed) throws Exception{
		Map<String,String> param=new HashMap<>();
		// Takes each name and value pair; names are word characters and values contain no quote,
		// and a later repeat replaces an earlier one.
		Matcher m=Pattern.compile("<param name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(Files.readString(Path.of("target/JOrbitLab.jnlp")));
		while(m.find()) param.put(m.group(1),m.group(2));
		// Reads the arguments as name, value pairs that override the page's values; an odd count
		// throws on the missing value.
		for(int i=0;i<changed.length;i+=2) param.put(changed[i],changed[i+1]);

		URL codeBase=new File("target/").toURI().toURL();
		// One proxy serves both interfaces, so getAppletContext returns the proxy itself; any
		// method not listed returns null.
		Object stub=Proxy.newProxyInstance(AppletHost.class.getClassLoader(),new Class<?>[]{AppletStub.class,AppletContext.class},
			(proxy,method,args)->switch(method.getName()){
				// A URL for the target/ directory, so resources named relative to the code base
				// resolve there.
				case "getCodeBase","getDocumentBase"->codeBase;
				case "getParameter"->param.get(args[0]);
				case "getAppletContext"->proxy;
				case "getImage"->Toolkit.getDefaultToolkit().getImage((URL)args[0]);
				case "isActive"->true;
				default->null;
			});
		JOrbitLab applet=new JOrbitLab();
		// Set before init, because the applet's getParameter goes through the stub.
		applet.setStub((AppletStub)stub);
		applet.init();
		JFrame frame=new JFrame();
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
		return applet;
	}

	/**
	 * Depth-first in component order, searching inside every container found; the label indexes
	 * rely on this order.
	 */
	static <T> List<T> all(Container c,Class<T> type){
		List<T> found=new ArrayList<>();
		for(Component k:c.getComponents()){
			if(type.isInstance(k)) found.add(type.cast(k));
			if(k instanceof Container) found.addAll(all((Container)k,type));
		}
		return found;
	}

	/**
	 * The button with that text, or the one that hands its press to that handler class.
	 */
	static JButton button(Container c,Object textOrHandler){
		for(JButton b:all(c,JButton.class))
			if(b.getText().equals(textOrHandler) || Arrays.stream(b.getActionListeners()).anyMatch(l->l.getClass()==textOrHandler))
				return b;
		throw new AssertionError("no button "+textOrHandler);
	}

	/**
	 * The labels under the map: 0 time, 1 height, 2 latitude, 3 longitude.
	 */
	static String label(JOrbitLab applet,int i){
		// The index counts every JLabel in the applet, so this holds only while these four come
		// first.
		return all(applet,JLabel.class).get(i).getText();
	}

	/**
	 * The map as the panel paints it, on the event thread, whose paint buffer it shares.
	 */
	static BufferedImage map(JOrbitLab applet) throws Exception{
		// Fixed at 400 by 200; the panel paints into it and anything beyond that size is clipped.
		BufferedImage shown=new BufferedImage(400,200,BufferedImage.TYPE_INT_RGB);
		// invokeAndWait runs the paint on the event thread and blocks until it is done.
		SwingUtilities.invokeAndWait(()->all(applet,Platno.class).get(0).paint(shown.createGraphics()));
		return shown;
	}

	/**
	 * Runs the action in a thread of its own, waits for the message dialog it brings, closes it and
	 * returns its text.
	 */
	static String dialog(Runnable action) throws Exception{
		// Runs in its own thread because a modal message dialog blocks the thread that shows it
		// until the dialog closes.
		Thread thread=new Thread(action);
		thread.start();
		// Polls every 100 ms, up to 100 times, which is about ten seconds.
		for(int i=0;i<100;i++,Thread.sleep(100))
			for(Window w:Window.getWindows())
				if(w instanceof JDialog && w.isShowing() && !all((JDialog)w,JOptionPane.class).isEmpty()){
					String text=all((JDialog)w,JOptionPane.class).get(0).getMessage().toString();
					// Disposing the dialog releases the blocked action; the join waits up to five
					// seconds for it to finish.
					w.dispose();
					thread.join(5000);
					return text;
				}
		throw new AssertionError("no dialog");
	}
}
