// Stand-in for the UI toolkit: a font, on the MIDP font.
package unnamed;

import javax.microedition.lcdui.Font;

public class ed {
	static final ed DEFAULT = new UiFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	final Font font;

	ed(Font font) { this.font = font; }

	public static ed a(int face, int style, int size) { return new UiFont(Font.getFont(face, style, size)); }

	public int a(char c) { return font.charWidth(c); }
	public int a_2() { return font.getHeight(); }

	int stringWidth(String s) { return font.stringWidth(s); }
}
