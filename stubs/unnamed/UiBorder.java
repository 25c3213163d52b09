// Stand-in for the UI toolkit: a rounded border under its second name.
package unnamed;

public class UiBorder extends ci {
	UiBorder(int arcW, int arcH, int colour) { super(arcW, arcH, colour); }

	public static UiBorder createRoundBorder(int arcW, int arcH, int colour) { return new UiBorder(arcW, arcH, colour); }
}
