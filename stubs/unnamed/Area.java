// Stand-in for the UI toolkit: a rectangle of the screen.
package unnamed;

public class Area {
	public final int x, y, width, height;

	Area(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
