// Stand-in for the UI toolkit: a 3D transition.
package unnamed;

public class ba extends ax {
	ba(int duration, boolean forward) { super(0, forward, duration); }

	public static ba b(int duration, boolean forward) { return new EnhancedTransitions(duration, forward); }
}
