// Stand-in for the UI toolkit: a container under its short name.
package unnamed;

public class j extends UiContainer {
	public j() { }
	public j(UiLayout layout) { super(layout); }
}
