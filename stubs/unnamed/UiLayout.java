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
}
