// Stand-in for the UI toolkit: a check box; a press toggles it.
package unnamed;

import java.util.Vector;

public class dg extends ch {
	boolean selected;

	public dg(String text) { super(text); }

	/** Whether it is ticked. */
	public boolean y() { return selected; }

	public dt a_7() {
		ed font = style.font();
		int lines = aj.wrap(text, font, UiDisplay.getInstance().getDisplayWidth() - 20).size();
		return new dt(UiDisplay.getInstance().getDisplayWidth(), Math.max(lines * font.a_2(), 14) + 4);
	}

	public void a(d g) {
		int top = y + (height - 10) / 2;
		g.g.drawRect(x + 2, top, 10, 10);
		if (selected) {
			g.g.drawLine(x + 4, top + 5, x + 6, top + 8);
			g.g.drawLine(x + 6, top + 8, x + 10, top + 2);
		}
		ed font = currentStyle().font();
		Vector lines = aj.wrap(text, font, width - 20);
		for (int i = 0; i < lines.size(); i++) {
			g.a((String) lines.elementAt(i), x + 16, y + 2 + i * font.a_2());
		}
	}

	void pressed() {
		selected = !selected;
		super.pressed();
	}
}
