// Stand-in for the UI toolkit: the box layout, children one after another (2 down, 1 across).
package unnamed;

public class AxisLayout extends UiLayout {
	final int axis;

	public AxisLayout(int axis) { this.axis = axis; }

	void layout(UiContainer c, int left, int top, int width, int height) {
		for (int i = 0; i < c.children.size(); i++) {
			Widget child = (Widget) c.children.elementAt(i);
			UiDimension size = child.getPreferredSize();
			if (axis == 2) {
				place(child, left, top, width, size.getHeight());
				top += size.getHeight();
			} else {
				place(child, left, top, size.getWidth(), height);
				left += size.getWidth();
			}
		}
	}

	UiDimension preferred(UiContainer c) {
		int w = 0, h = 0;
		for (int i = 0; i < c.children.size(); i++) {
			UiDimension size = ((Widget) c.children.elementAt(i)).getPreferredSize();
			if (axis == 2) {
				w = Math.max(w, size.getWidth());
				h += size.getHeight();
			} else {
				w += size.getWidth();
				h = Math.max(h, size.getHeight());
			}
		}
		return new UiDimension(w, h);
	}
}
