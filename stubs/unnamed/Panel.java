// Stand-in for the UI toolkit: a container under its second name.
package unnamed;

public class Panel extends UiContainer {
	public Panel() { }
	public Panel(UiLayout layout) { super(layout); }
}
