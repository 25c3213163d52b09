// Stand-in for the UI toolkit: the flow layout under its second name.
package unnamed;

public class UiFlowLayout extends by {
	public UiFlowLayout(int align) { super(align); }

	public void setVerticalAlignment(int valign) { a(valign); }
}
