// Stand-in for the UI toolkit: a transition between forms; forms switch without animation here.
package unnamed;

public class BasicTransitions {
	final int type, duration;
	final boolean forward;

	BasicTransitions(int type, boolean forward, int duration) {
		this.type = type;
		this.forward = forward;
		this.duration = duration;
	}

	public static BasicTransitions create(int type, boolean forward, int duration) { return new BasicTransitions(type, forward, duration); }
}
