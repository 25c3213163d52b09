// Stand-in for the UI toolkit: a rounded border.
package unnamed;

public class UiBorder {
	final int arcW, arcH, colour;

	UiBorder(int arcW, int arcH, int colour) {
		this.arcW = arcW;
		this.arcH = arcH;
		this.colour = colour;
	}

	public static UiBorder createRoundBorder(int arcW, int arcH, int colour) { return new UiBorder(arcW, arcH, colour); }
}
