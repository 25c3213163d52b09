// Stand-in for the UI toolkit: the border layout; "Center" fills the area.
package unnamed;

public class bm extends UiLayout {
	void layout(UiContainer c, int left, int top, int width, int height) {
		for (int i = 0; i < c.children.size(); i++) {
			place((ac) c.children.elementAt(i), left, top, width, height);
		}
	}

	dt preferred(UiContainer c) {
		int w = 0, h = 0;
		for (int i = 0; i < c.children.size(); i++) {
			dt size = ((ac) c.children.elementAt(i)).b_5();
			w = Math.max(w, size.l());
			h = Math.max(h, size.m());
		}
		return new dt(w, h);
	}
}
