// Stand-in for the UI toolkit: the flow layout, rows aligned (4 centre) and set vertically by a(int).
package unnamed;

public class by extends UiLayout {
	final int align;
	int valign;

	public by(int align) { this.align = align; }

	/** Vertical alignment: 4 centres the rows in the area. */
	public void a(int valign) { this.valign = valign; }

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
				dt size = ((ac) c.children.elementAt(end)).b_5();
				if (end > i && rowW + size.l() > width) {
					break;
				}
				rowW += Math.min(size.l(), width);
				rowH = Math.max(rowH, size.m());
				end++;
			}
			int x = align == 4 ? (width - rowW) / 2 : align == 3 ? width - rowW : 0;
			for (; i < end; i++) {
				ac child = (ac) c.children.elementAt(i);
				dt size = child.b_5();
				int w = Math.min(size.l(), width);
				if (place) {
					place(child, left + x, top + offset + y, w, size.m());
				}
				x += w;
			}
			y += rowH;
		}
		return y;
	}

	dt preferred(UiContainer c) {
		int w = 0;
		for (int i = 0; i < c.children.size(); i++) {
			w += ((ac) c.children.elementAt(i)).b_5().l();
		}
		int width = Math.min(w, UiDisplay.getInstance().getDisplayWidth());
		return new dt(width, rows(c, 0, 0, width, 0, false));
	}
}
