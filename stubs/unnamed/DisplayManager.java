// Stand-in for the UI toolkit: the display under its second name.
package unnamed;

public class DisplayManager extends w {
	public static DisplayManager getInstance() { return instance; }
}
