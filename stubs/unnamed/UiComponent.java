// Stand-in for the UI toolkit: the component under its second name, with its size and paint hooks.
package unnamed;

public class UiComponent extends Widget {
	public UiComponent() {
		focusable = true;
	}

	public UiDimension calcPreferredSize() { return getSize(); }

	/** Preferred-size hook. */
	public UiDimension getSize() { return new UiDimension(0, 0); }

	public void paint(UiGraphics g) { paintText(g); }

	/** Paint hook, in the parent's coordinates. */
	public void paintText(UiGraphics graphics) { }
}
