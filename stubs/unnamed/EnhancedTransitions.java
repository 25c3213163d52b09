// Stand-in for the UI toolkit: a 3D transition.
package unnamed;

public class EnhancedTransitions extends BasicTransitions {
	EnhancedTransitions(int duration, boolean forward) { super(0, forward, duration); }

	public static EnhancedTransitions create(int duration, boolean forward) { return new EnhancedTransitions(duration, forward); }
}
