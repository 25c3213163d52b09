// Stand-in for the UI toolkit: a component's style (colours, background, font, border, spacing).
package unnamed;

public class ea {
	int fgColor = 0;
	int bgColor = -1;
	int transparency = 255;
	Picture bgImage;
	byte bgType;
	ed font;
	ci border;
	int alignment = 1;
	final int[] padding = new int[4];
	final int[] margin = new int[4];

	/** Margin: top, bottom, left, right. */
	public void b(int top, int bottom, int left, int right) {
		margin[0] = top; margin[1] = bottom; margin[2] = left; margin[3] = right;
	}

	/** Padding: top, bottom, left, right. */
	public void a(int top, int bottom, int left, int right) {
		padding[0] = top; padding[1] = bottom; padding[2] = left; padding[3] = right;
	}

	public void setPadding(int top, int bottom, int left, int right) { a(top, bottom, left, right); }

	public void a(Picture image) { bgImage = image; }
	public void setBgImage(Picture image) { a(image); }

	public void a(byte type) { bgType = type; }
	public void setBackgroundType(byte type) { a(type); }

	/** Alignment: 1 left, 4 centre, 3 right. */
	public void b(int align) { alignment = align; }
	public void setAlignment(int align) { b(align); }

	public void a(ed font) { this.font = font; }
	public void setFont(ed font) { a(font); }

	public void a(ci border) { this.border = border; }
	public void setBorder(ci border) { a(border); }

	public void a(int colour) { bgColor = colour; }
	public void setBgColor(int colour) { a(colour); }

	public void setFgColor(int colour) { fgColor = colour; }

	/** Background opacity, 0 (none) to 255. */
	public void e(int alpha) { transparency = alpha; }
	public void setBgTransparency(int alpha) { e(alpha); }
	public void setTransparency(int alpha) { e(alpha); }
	public void setBackgroundAlpha(int alpha) { e(alpha); }

	ed font() { return font != null ? font : ed.DEFAULT; }
}
