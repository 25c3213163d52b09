// Stand-in for the UI toolkit: the grid layout under its second name.
package unnamed;

public class UiGridLayout extends bz {
	public UiGridLayout(int rows, int columns) { super(rows, columns); }
}
