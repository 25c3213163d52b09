package unnamed;

import java.io.File;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import vendor.VendorServer;

/**
 * Starts the application as its users do, in this JVM, with the vendor server stand-in as its proxy,
 * and acts on the toolkit's screen as a user: finds what shows, presses commands and components, sends keys.
 */
public final class Driver {
	/**
	 * Test driver: launches the app headless and acts on its screens the way a user would.
	 */
	public static final String JAD = "target/mobiviewer.jad";
	private static int port;

	/** Starts the app; fresh: with no record stores and a server that knows nobody. */
	public static void start(String jad, boolean fresh) throws Exception {
		// The server starts once per JVM on a free port. Later starts reuse that port.
		if (port == 0) {
			port = VendorServer.start(0, new File("stubs/vendor")).getAddress().getPort();
		}
		proxy(true);
		if (fresh) {
			// Fresh also deletes the emulator's home directory, which holds the file-backed record
			// stores that "--rms file" selects.
			VendorServer.reset();
			delete(new File(System.getProperty("user.home"), ".microemulator"));
		}
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "file", "--propertiesjad", jad, "valnovia.com.Mobiviewer"});
	}

	/** Points the app's HTTP at the server stand-in, or at a port where nothing listens. */
	public static void proxy(boolean running) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Port 1 has no listener, so the app's requests fail as they would offline.
		System.setProperty("http.proxyPort", String.valueOf(running ? port : 1));
	}

	static void delete(File f) {
		File[] files = f.listFiles();
		// listFiles gives null for a plain file or a missing path, so the recursion stops there.
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		f.delete();
	}

	public static Screen form() { return UiDisplay.getInstance().current; }
	public static Screen popup() { return UiDisplay.getInstance().popup; }

	/** Waits for a condition, at most 15 s. */
	public static void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// 300 tries, 50 ms apart, make the 15 s limit.
		for (int i = 0; i < 300; i++) {
			if (condition.call().booleanValue()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Waits until the text shows on the screen, in the popup or the form. */
	public static void awaitText(final String text) throws Exception {
		await("\"" + text + "\"", () -> screenText().contains(text));
	}

	/** All texts on the screen: titles, labels, fields, commands. */
	public static String screenText() {
		StringBuffer b = new StringBuffer();
		// Takes the form, then the popup. Either may be null and is then skipped.
		Screen[] forms = {form(), popup()};
		for (Screen s : forms) {
			if (s != null) {
				b.append(s.title.text).append('\n');
				Vector all = new Vector();
				collect(s, Widget.class, all);
				for (Object c : all) {
					b.append(text((Widget) c)).append('\n');
				}
				for (Object c : s.commands) {
					b.append(((MenuCommand) c).label).append('\n');
				}
			}
		}
		return b.toString();
	}

	public static String text(Widget c) {
		// Any other widget type contributes "". A field gives its hint followed by its text.
		return c instanceof UiLabel ? ((UiLabel) c).text : c instanceof UiTextField ? ((UiTextField) c).hint + ((UiTextField) c).text
				: c instanceof UiTextArea ? ((UiTextArea) c).text : c instanceof UiHtmlView ? ((UiHtmlView) c).text : "";
	}

	/**
	 * Depth-first: each component comes before its own children.
	 */
	static void collect(UiContainer c, Class type, Vector out) {
		for (Object child : c.children) {
			if (type.isInstance(child)) {
				out.addElement(child);
			}
			if (child instanceof UiContainer) {
				collect((UiContainer) child, type, out);
			}
		}
	}

	/** The components of a type on the screen (popup first), in order. */
	@SuppressWarnings("unchecked")
	public static <T> Vector<T> all(Class<T> type) {
		Vector<T> out = new Vector<T>();
		// The popup comes first, so find prefers a popup's component over the form's.
		if (popup() != null) {
			collect(popup(), type, out);
		}
		if (form() != null) {
			collect(form(), type, out);
		}
		return out;
	}

	/** The first component of the type whose text holds the given text. */
	public static <T> T find(Class<T> type, String text) {
		// Matches on containment, not equality. The failure message lists the whole screen text.
		for (T c : all(type)) {
			if (text((Widget) c).indexOf(text) >= 0) {
				return c;
			}
		}
		throw new AssertionError("no " + type.getName() + " with \"" + text + "\" on " + screenText());
	}

	/** Lets the screens' 800 ms guard against repeated presses pass, as a user's pause does. */
	static void pause() throws InterruptedException {
		// 900 ms is longer than the 800 ms guard, so every press that follows counts.
		Thread.sleep(900);
	}

	/** Presses the command with this label in the bar. */
	public static void command(String label) throws Exception {
		pause();
		Vector bar = UiDisplay.getInstance().barCommands();
		for (Object c : bar) {
			if (((MenuCommand) c).label.equals(label)) {
				UiDisplay.getInstance().press((MenuCommand) c);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + screenText());
	}

	/** Taps a component. */
	public static void tap(Widget c) throws Exception {
		pause();
		UiDisplay.getInstance().press(c);
	}

	public static void key(int code) throws Exception {
		pause();
		UiDisplay.getInstance().key(code);
	}

	/** Types into a text field: presses it, writes in the phone's text box and presses OK. */
	public static void type(UiTextField field, String text) throws Exception {
		// Tapping the field opens the phone's text box. Pressing its OK commands returns to the
		// canvas.
		tap(field);
		final DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		await("the text box", () -> access.getCurrent() instanceof TextBox);
		TextBox box = (TextBox) access.getCurrent();
		box.setString(text);
		for (Object c : access.getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) c).getCommand();
			if (command.getCommandType() == Command.OK) {
				access.commandAction(command, box);
			}
		}
		// While the text box shows, ended() is true, so this waits for the canvas to return.
		await("the canvas back", () -> !ended());
	}

	/** Whether the app has ended: the toolkit's canvas is no longer on the phone's screen. */
	public static boolean ended() {
		// True whenever anything other than the toolkit's canvas is current, including a text box.
		Displayable d = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
		return d != UiDisplay.getInstance().canvas;
	}
}
