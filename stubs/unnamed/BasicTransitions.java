// Stand-in for the UI toolkit: a transition under its second name.
package unnamed;

public class BasicTransitions extends ax {
	BasicTransitions(int type, boolean forward, int duration) { super(type, forward, duration); }

	public static BasicTransitions create(int type, boolean forward, int duration) { return new BasicTransitions(type, forward, duration); }
}
