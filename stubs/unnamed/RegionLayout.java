// Stand-in for the UI toolkit: the border layout; "Center" fills the area.
package unnamed;

public class RegionLayout extends UiLayout {
	void layout(UiContainer c, int left, int top, int width, int height) {
		for (int i = 0; i < c.children.size(); i++) {
			place((Widget) c.children.elementAt(i), left, top, width, height);
		}
	}

	UiDimension preferred(UiContainer c) {
		return largest(c);
	}
}
