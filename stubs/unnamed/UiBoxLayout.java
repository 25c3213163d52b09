// Stand-in for the UI toolkit: the box layout under its third name.
package unnamed;

public class UiBoxLayout extends bu {
	public UiBoxLayout(int axis) { super(axis); }
}
