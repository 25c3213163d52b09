// Stand-in for the UI toolkit: a check box; a press toggles it.
package unnamed;

public class dg extends ch {
	boolean selected;

	public dg(String text) { super(text); }

	/** Whether it is ticked. */
	public boolean y() { return selected; }

	public dt a_7() {
		dt size = super.a_7();
		return new dt(size.l() + 14, Math.max(size.m(), 14));
	}

	public void a(d g) {
		int top = y + (height - 10) / 2;
		g.g.drawRect(x + 2, top, 10, 10);
		if (selected) {
			g.g.drawLine(x + 4, top + 5, x + 6, top + 8);
			g.g.drawLine(x + 6, top + 8, x + 10, top + 2);
		}
		g.a(text, x + 16, y + (height - currentStyle().font().a_2()) / 2);
	}

	void pressed() {
		selected = !selected;
		super.pressed();
	}
}
