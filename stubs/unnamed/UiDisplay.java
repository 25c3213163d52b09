// Stand-in for the UI toolkit: the display under its second name; there is one instance.
package unnamed;

public class UiDisplay extends DisplayManager {
	public static UiDisplay getInstance() { return instance; }
}
