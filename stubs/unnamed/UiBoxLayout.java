// Stand-in for the UI toolkit: the box layout under its second name.
package unnamed;

public class UiBoxLayout extends AxisLayout {
	public UiBoxLayout(int axis) { super(axis); }
}
