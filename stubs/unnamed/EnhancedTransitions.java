// Stand-in for the UI toolkit: a 3D transition under its second name.
package unnamed;

public class EnhancedTransitions extends ba {
	EnhancedTransitions(int duration, boolean forward) { super(duration, forward); }

	public static EnhancedTransitions create(int duration, boolean forward) { return new EnhancedTransitions(duration, forward); }
}
