// Stand-in for the UI toolkit: the display; draws the current form and its popup on one full-screen
// MIDP canvas, and turns keys and taps into focus moves, presses and commands.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class DisplayManager {
	static final int BAR = 18;
	static UiDisplay instance;
	MIDlet midlet;
	Surface canvas;
	Screen current, popup;

	/** Hands the MIDlet to the toolkit, which takes its display. */
	public static void init(MIDlet midlet) {
		instance = new UiDisplay();
		instance.midlet = midlet;
		instance.canvas = instance.new Surface();
		Display.getDisplay(midlet).setCurrent(instance.canvas);
	}

	public static DisplayManager getInstance() { return instance; }

	public int getDisplayWidth() { return canvas.getWidth(); }
	public int getDisplayHeight() { return canvas.getHeight(); }

	/** Exits the application. */
	public void exitApplication() { midlet.notifyDestroyed(); }

	public int getGameAction(int key) {
		try {
			return canvas.getGameAction(key);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	/** The form shown full screen. */
	public Screen getCurrent() { return current; }

	/** The popup over it, or null. */
	public Screen getPopup() { return popup; }

	synchronized void show(Screen form) {
		if (current != null && current != form) {
			current.shown(false);
		}
		current = form;
		form.layoutForm(getDisplayWidth(), getDisplayHeight(), false);
		form.shown(true);
		repaint();
	}

	synchronized void popup(Screen form) {
		popup = form;
		form.layoutForm(getDisplayWidth(), getDisplayHeight(), true);
		repaint();
	}

	synchronized void dispose(Screen form) {
		if (popup == form) {
			popup = null;
			repaint();
		}
	}

	void repaint() { canvas.repaint(); }

	synchronized Screen active() { return popup != null ? popup : current; }

	/** The commands in the bar: the popup's, if it has any, else the form's. */
	synchronized Vector barCommands() {
		return popup != null && !popup.commands.isEmpty() ? popup.commands : current == null ? new Vector() : current.commands;
	}

	/** Presses a command of the bar, as a soft key or a tap on it does. */
	public void press(MenuCommand command) {
		Screen form = popup != null && popup.commands.contains(command) ? popup : current;
		form.fire(command);
		repaint();
	}

	/** Presses a component, as a tap on it does. */
	public void press(Widget c) {
		Screen form = c.getForm();
		if (c.focusable && form != null) {
			form.focused = c;
		}
		c.pointerPressed(c.getAbsoluteX() + 1, c.getAbsoluteY() + 1);
		repaint();
	}

	/** Handles a key: soft keys fire the first and second command, up and down move the focus, the rest go to the focused component. */
	public void key(int key) {
		Vector bar = barCommands();
		if (key == -6 || key == -7) {
			int i = key == -6 ? 0 : 1;
			if (i < bar.size()) {
				press((MenuCommand) bar.elementAt(i));
			}
			return;
		}
		Screen form = active();
		if (form == null) {
			return;
		}
		int action = getGameAction(key);
		if ((action == Canvas.UP || action == Canvas.DOWN) && !(form.focused instanceof UiHtmlView)) {
			synchronized (this) {
				form.moveFocus(action == Canvas.UP ? -1 : 1);
			}
		} else if (form.focused != null) {
			form.focused.keyPressed(key);
		}
		repaint();
	}

	void tap(int x, int y) {
		Vector bar = barCommands();
		if (y >= getDisplayHeight() - BAR) {
			if (!bar.isEmpty()) {
				press((MenuCommand) bar.elementAt(Math.min(bar.size() - 1, x * bar.size() / getDisplayWidth())));
			}
			return;
		}
		Screen form = active();
		Widget c = form == null || y < form.contentTop ? null : form.componentAt(x, y);
		if (c != null && c != form) {
			if (c.focusable) {
				form.focused = c;
			}
			c.pointerPressed(x, y);
			repaint();
		}
	}

	/** Edits a text field in the phone's text box; OK puts the text back. */
	void edit(final UiTextField field) {
		final Display display = Display.getDisplay(midlet);
		final TextBox box = new TextBox("", field.text, 256, TextField.ANY);
		final Command ok = new Command("OK", Command.OK, 1);
		box.addCommand(ok);
		box.addCommand(new Command("Cancel", Command.CANCEL, 2));
		box.setCommandListener(new CommandListener() {
			public void commandAction(Command command, Displayable d) {
				if (command == ok) {
					field.text = box.getString();
				}
				display.setCurrent(canvas);
			}
		});
		display.setCurrent(box);
	}

	synchronized void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getDisplayWidth(), getDisplayHeight());
		if (current != null) {
			current.paintForm(g, false);
		}
		if (popup != null) {
			popup.paintForm(g, true);
		}
		g.setClip(0, 0, getDisplayWidth(), getDisplayHeight());
		g.setColor(0x222222);
		g.fillRect(0, getDisplayHeight() - BAR, getDisplayWidth(), BAR);
		g.setColor(0xFFFFFF);
		g.setFont(UiFont.DEFAULT.font);
		Vector bar = barCommands();
		for (int i = 0; i < bar.size(); i++) {
			String label = ((MenuCommand) bar.elementAt(i)).label;
			int cell = getDisplayWidth() / bar.size();
			g.drawString(label, cell * i + cell / 2, getDisplayHeight() - BAR + 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	/** The full-screen canvas that the toolkit draws on. */
	class Surface extends Canvas {
		Surface() {
			setFullScreenMode(true);
		}

		protected void paint(Graphics g) {
			DisplayManager.this.paint(g);
		}

		protected void keyPressed(int key) { key(key); }

		protected void keyRepeated(int key) { key(key); }

		protected void keyReleased(int key) {
			Screen form = active();
			if (form != null && form.focused != null) {
				form.focused.keyReleased(key);
			}
		}

		protected void pointerPressed(int x, int y) { tap(x, y); }

		protected void sizeChanged(int width, int height) {
			synchronized (DisplayManager.this) {
				if (current != null) {
					current.layoutForm(width, height, false);
				}
				if (popup != null) {
					popup.layoutForm(width, height, true);
				}
			}
			repaint();
		}
	}
}
