// Stand-in for the UI toolkit: what the layouts share; places a container's children in its area inside the padding.
package unnamed;

public abstract class UiLayout {
	abstract void layout(UiContainer c, int left, int top, int width, int height);

	abstract dt preferred(UiContainer c);

	static void place(ac child, int x, int y, int width, int height) {
		child.x = x;
		child.y = y;
		child.width = width;
		child.height = height;
	}

	/** The largest preferred width and height among the children. */
	static dt largest(UiContainer c) {
		int w = 0, h = 0;
		for (int i = 0; i < c.children.size(); i++) {
			dt size = ((ac) c.children.elementAt(i)).b_5();
			w = Math.max(w, size.l());
			h = Math.max(h, size.m());
		}
		return new dt(w, h);
	}
}
