// Stand-in for the UI toolkit: a component's style (colours, background, font, border, spacing).
package unnamed;

public class UiStyle {
	int fgColor = 0;
	int bgColor = -1;
	int transparency = 255;
	Picture bgImage;
	byte bgType;
	UiFont font;
	UiBorder border;
	int alignment = 1;
	final int[] padding = new int[4];
	final int[] margin = new int[4];

	/** Margin: top, bottom, left, right. */
	public void setMargin(int top, int bottom, int left, int right) {
		margin[0] = top; margin[1] = bottom; margin[2] = left; margin[3] = right;
	}

	/** Padding: top, bottom, left, right. */
	public void setPadding(int top, int bottom, int left, int right) {
		padding[0] = top; padding[1] = bottom; padding[2] = left; padding[3] = right;
	}

	public void setBgImage(Picture image) { bgImage = image; }

	public void setBackgroundType(byte type) { bgType = type; }

	/** Alignment: 1 left, 4 centre, 3 right. */
	public void setAlignment(int align) { alignment = align; }

	public void setFont(UiFont font) { this.font = font; }

	public void setBorder(UiBorder border) { this.border = border; }

	public void setBgColor(int colour) { bgColor = colour; }

	public void setFgColor(int colour) { fgColor = colour; }

	/** Background opacity, 0 (none) to 255. */
	public void setBgTransparency(int alpha) { transparency = alpha; }
	public void setTransparency(int alpha) { setBgTransparency(alpha); }
	public void setBackgroundAlpha(int alpha) { setBgTransparency(alpha); }

	UiFont font() { return font != null ? font : UiFont.DEFAULT; }
}
