// Stand-in for the UI toolkit: the box layout under its second name.
package unnamed;

public class AxisLayout extends bu {
	public AxisLayout(int axis) { super(axis); }
}
