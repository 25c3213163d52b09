// Stand-in for the UI toolkit: tells whether 3D transitions exist, under its second name.
package unnamed;

public class EnhancedTransitionSupport extends c {
	public static boolean isAvailable() { return a(); }
}
