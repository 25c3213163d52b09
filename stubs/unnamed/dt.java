// Stand-in for the UI toolkit: a size.
package unnamed;

public class dt {
	final int width, height;

	public dt(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int l() { return width; }
	public int m() { return height; }
}
