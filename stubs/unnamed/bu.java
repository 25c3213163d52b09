// Stand-in for the UI toolkit: the box layout, children one after another (2 down, 1 across).
package unnamed;

public class bu extends UiLayout {
	final int axis;

	public bu(int axis) { this.axis = axis; }

	void layout(UiContainer c, int left, int top, int width, int height) {
		for (int i = 0; i < c.children.size(); i++) {
			ac child = (ac) c.children.elementAt(i);
			dt size = child.b_5();
			if (axis == 2) {
				place(child, left, top, width, size.m());
				top += size.m();
			} else {
				place(child, left, top, size.l(), height);
				left += size.l();
			}
		}
	}

	dt preferred(UiContainer c) {
		int w = 0, h = 0;
		for (int i = 0; i < c.children.size(); i++) {
			dt size = ((ac) c.children.elementAt(i)).b_5();
			if (axis == 2) {
				w = Math.max(w, size.l());
				h += size.m();
			} else {
				w += size.l();
				h = Math.max(h, size.m());
			}
		}
		return new dt(w, h);
	}
}
