// Stand-in for the UI toolkit: the flow layout, rows aligned (4 centre) and set vertically.
package unnamed;

public class UiFlowLayout extends UiLayout {
	final int align;
	int valign;

	public UiFlowLayout(int align) { this.align = align; }

	/** Vertical alignment: 4 centres the rows in the area. */
	public void setVerticalAlignment(int valign) { this.valign = valign; }

	void layout(UiContainer c, int left, int top, int width, int height) {
		int total = rows(c, left, top, width, 0, false);
		int offset = valign == 4 && total < height ? (height - total) / 2 : 0;
		rows(c, left, top, width, offset, true);
	}

	/** Lays the rows out (or only measures them); returns their height. */
	private int rows(UiContainer c, int left, int top, int width, int offset, boolean place) {
		int y = 0, i = 0;
		while (i < c.children.size()) {
			int rowW = 0, rowH = 0, end = i;
			while (end < c.children.size()) {
				UiDimension size = ((Widget) c.children.elementAt(end)).getPreferredSize();
				if (end > i && rowW + size.getWidth() > width) {
					break;
				}
				rowW += Math.min(size.getWidth(), width);
				rowH = Math.max(rowH, size.getHeight());
				end++;
			}
			int x = align == 4 ? (width - rowW) / 2 : align == 3 ? width - rowW : 0;
			for (; i < end; i++) {
				Widget child = (Widget) c.children.elementAt(i);
				UiDimension size = child.getPreferredSize();
				int w = Math.min(size.getWidth(), width);
				if (place) {
					place(child, left + x, top + offset + y, w, size.getHeight());
				}
				x += w;
			}
			y += rowH;
		}
		return y;
	}

	UiDimension preferred(UiContainer c) {
		int w = 0;
		for (int i = 0; i < c.children.size(); i++) {
			w += ((Widget) c.children.elementAt(i)).getPreferredWidth();
		}
		int width = Math.min(w, UiDisplay.getInstance().getDisplayWidth());
		return new UiDimension(width, rows(c, 0, 0, width, 0, false));
	}
}
