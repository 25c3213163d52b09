// Stand-in for the UI toolkit: a label, an icon and/or a line of text.
package unnamed;

public class UiLabel extends UiComponent {
	String text = "";
	Picture icon;

	public UiLabel() {
		focusable = false;
	}

	public UiLabel(Picture icon) {
		this();
		this.icon = icon;
	}

	public UiLabel(String text) {
		this();
		this.text = text;
	}

	public void setIcon(Picture icon) { this.icon = icon; }

	Picture currentIcon() { return icon; }

	public UiDimension calcPreferredSize() {
		Picture p = currentIcon();
		UiFont font = style.font();
		int w = p == null ? 0 : p.image.getWidth(), h = p == null ? 0 : p.image.getHeight();
		if (text.length() > 0) {
			w += (w > 0 ? 2 : 0) + font.stringWidth(text);
			h = Math.max(h, font.getHeight());
		}
		return new UiDimension(w + 4, h + 4);
	}

	public void paint(UiGraphics g) {
		Picture p = currentIcon();
		UiDimension size = calcPreferredSize();
		int align = currentStyle().alignment;
		int left = x + (align == 4 ? (width - size.getWidth()) / 2 : align == 3 ? width - size.getWidth() : 0) + 2;
		if (p != null) {
			g.drawImage(p, left, y + (height - p.image.getHeight()) / 2);
			left += p.image.getWidth() + 2;
		}
		if (text.length() > 0) {
			g.drawString(text, left, y + (height - currentStyle().font().getHeight()) / 2);
		}
	}
}
