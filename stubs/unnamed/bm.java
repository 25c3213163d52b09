// Stand-in for the UI toolkit: the border layout; "Center" fills the area.
package unnamed;

public class bm extends UiLayout {
	void layout(UiContainer c, int left, int top, int width, int height) {
		for (int i = 0; i < c.children.size(); i++) {
			place((ac) c.children.elementAt(i), left, top, width, height);
		}
	}

	dt preferred(UiContainer c) {
		return largest(c);
	}
}
