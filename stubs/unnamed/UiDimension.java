// Stand-in for the UI toolkit: a size under its second name.
package unnamed;

public class UiDimension extends dt {
	public UiDimension(int width, int height) { super(width, height); }

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
