// Stand-in for the UI toolkit: a container under its third name.
package unnamed;

public class Panel extends j {
	public Panel() { }
	public Panel(UiLayout layout) { super(layout); }
}
