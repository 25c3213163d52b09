// Stand-in for the UI toolkit: the grid layout, equal cells in rows and columns.
package unnamed;

public class UiGridLayout extends UiLayout {
	final int rows, columns;

	public UiGridLayout(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
	}

	void layout(UiContainer c, int left, int top, int width, int height) {
		int cellW = width / columns;
		int cellH = Math.max(largest(c).getHeight(), height / rows);
		for (int i = 0; i < c.children.size(); i++) {
			place((Widget) c.children.elementAt(i), left + (i % columns) * cellW, top + (i / columns) * cellH, cellW, cellH);
		}
	}

	UiDimension preferred(UiContainer c) {
		UiDimension cell = largest(c);
		int r = Math.max(rows, (c.children.size() + columns - 1) / columns);
		return new UiDimension(cell.getWidth() * columns, cell.getHeight() * r);
	}
}
