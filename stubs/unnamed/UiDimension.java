// Stand-in for the UI toolkit: a size.
package unnamed;

public class UiDimension {
	final int width, height;

	public UiDimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
