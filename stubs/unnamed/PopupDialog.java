// Stand-in for the UI toolkit: a dialog, a form shown as a popup over the current one.
package unnamed;

public class PopupDialog extends bl {
	public PopupDialog() { }
	public PopupDialog(String title) { super(title); }

	/** Preferred size. */
	public dt d_4() { return b_5(); }

	/** The dialog's style: its margins place it on the screen. */
	public ea g_5() { return style; }
	public ea getDialogStyle() { return style; }

	public UiContainer getContentPane() { return this; }

	/** Disposes the dialog. */
	public void y() { dispose(); }

	/** Shows the dialog with these margins. */
	public void a(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		show(top, bottom, left, right, includeTitle, modal);
	}
}
