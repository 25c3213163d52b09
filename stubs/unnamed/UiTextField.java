// Stand-in for the UI toolkit: a text field under its second name.
package unnamed;

public class UiTextField extends bs {
	public void setHint(String hint) { this.hint = hint; }
	public void setSingleLine(boolean single) { rows = 1; }
}
