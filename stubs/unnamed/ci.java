// Stand-in for the UI toolkit: a rounded border.
package unnamed;

public class ci {
	final int arcW, arcH, colour;

	ci(int arcW, int arcH, int colour) {
		this.arcW = arcW;
		this.arcH = arcH;
		this.colour = colour;
	}

	public static ci a(int arcW, int arcH, int colour) { return new UiBorder(arcW, arcH, colour); }
}
