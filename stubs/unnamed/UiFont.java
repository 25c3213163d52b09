// Stand-in for the UI toolkit: a font, on the MIDP font.
package unnamed;

import javax.microedition.lcdui.Font;

public class UiFont {
	static final UiFont DEFAULT = new UiFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	final Font font;

	UiFont(Font font) { this.font = font; }

	public static UiFont createSystemFont(int face, int style, int size) { return new UiFont(Font.getFont(face, style, size)); }

	public int charWidth(char c) { return font.charWidth(c); }
	public int getHeight() { return font.getHeight(); }

	int stringWidth(String s) { return font.stringWidth(s); }
}
