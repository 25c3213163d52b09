// Stand-in for the UI toolkit: a button; a press runs its listeners.
package unnamed;

import java.util.Vector;

public class UiButton extends UiLabel {
	final Vector listeners = new Vector();
	Picture rollover;

	public UiButton(Picture icon) {
		super(icon);
		focusable = true;
	}

	public UiButton(String text) {
		super(text);
		focusable = true;
	}

	/** Sets the icon shown while focused. */
	public void setRolloverIcon(Picture icon) { rollover = icon; }

	public void addActionListener(ActionHandler listener) { listeners.addElement(listener); }

	Picture currentIcon() { return rollover != null && hasFocus() ? rollover : icon; }

	void pressed() { new UiActionEvent(null, this).fire(listeners); }
}
