// Stand-in for the UI toolkit: a dialog under its short name.
package unnamed;

public class bp extends PopupDialog {
	public bp() { }
	public bp(String title) { super(title); }
}
