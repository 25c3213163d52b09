// Stand-in for the UI toolkit: a button; a press runs its listeners.
package unnamed;

import java.util.Vector;

public class ch extends bf {
	final Vector listeners = new Vector();
	Picture rollover;

	public ch(Picture icon) {
		super(icon);
		focusable = true;
	}

	public ch(String text) {
		super(text);
		focusable = true;
	}

	/** Sets the icon shown while focused. */
	public void b(Picture icon) { rollover = icon; }

	public void a(ao listener) { listeners.addElement(listener); }

	Picture currentIcon() { return rollover != null && hasFocus() ? rollover : icon; }

	void pressed() { new UiActionEvent(null, this).fire(listeners); }
}
