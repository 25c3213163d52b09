// Stand-in for the UI toolkit: tells whether 3D transitions exist (not here).
package unnamed;

public class EnhancedTransitionSupport {
	public static boolean isAvailable() { return false; }
}
