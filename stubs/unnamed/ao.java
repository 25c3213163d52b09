// Stand-in for the UI toolkit: a command listener.
package unnamed;

public interface ao {
	void a(ab event);
}
