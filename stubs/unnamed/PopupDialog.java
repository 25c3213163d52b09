// Stand-in for the UI toolkit: a dialog, a form shown as a popup over the current one.
package unnamed;

public class PopupDialog extends Screen {
	public PopupDialog() { }
	public PopupDialog(String title) { super(title); }

	/** The dialog's style: its margins place it on the screen. */
	public UiStyle getDialogStyle() { return style; }

	public UiContainer getContentPane() { return this; }
}
