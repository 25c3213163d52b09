// Stand-in for the UI toolkit: what the layouts share; places a container's children in its area inside the padding.
package unnamed;

public abstract class UiLayout {
	abstract void layout(UiContainer c, int left, int top, int width, int height);

	abstract UiDimension preferred(UiContainer c);

	static void place(Widget child, int x, int y, int width, int height) {
		child.x = x;
		child.y = y;
		child.width = width;
		child.height = height;
	}

	/** The largest preferred width and height among the children. */
	static UiDimension largest(UiContainer c) {
		int w = 0, h = 0;
		for (int i = 0; i < c.children.size(); i++) {
			UiDimension size = ((Widget) c.children.elementAt(i)).getPreferredSize();
			w = Math.max(w, size.getWidth());
			h = Math.max(h, size.getHeight());
		}
		return new UiDimension(w, h);
	}
}
