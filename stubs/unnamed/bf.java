// Stand-in for the UI toolkit: a label, an icon and/or a line of text.
package unnamed;

public class bf extends UiComponent {
	String text = "";
	Picture icon;

	public bf() {
		focusable = false;
	}

	public bf(Picture icon) {
		this();
		this.icon = icon;
	}

	public bf(String text) {
		this();
		this.text = text;
	}

	/** Sets the icon. */
	public void a(Picture icon) { this.icon = icon; }

	Picture currentIcon() { return icon; }

	public dt a_7() {
		Picture p = currentIcon();
		ed font = style.font();
		int w = p == null ? 0 : p.image.getWidth(), h = p == null ? 0 : p.image.getHeight();
		if (text.length() > 0) {
			w += (w > 0 ? 2 : 0) + font.stringWidth(text);
			h = Math.max(h, font.a_2());
		}
		return new dt(w + 4, h + 4);
	}

	public void a(d g) {
		Picture p = currentIcon();
		dt size = a_7();
		int align = currentStyle().alignment;
		int left = x + (align == 4 ? (width - size.l()) / 2 : align == 3 ? width - size.l() : 0) + 2;
		if (p != null) {
			g.a(p, left, y + (height - p.image.getHeight()) / 2);
			left += p.image.getWidth() + 2;
		}
		if (text.length() > 0) {
			g.a(text, left, y + (height - currentStyle().font().a_2()) / 2);
		}
	}
}
