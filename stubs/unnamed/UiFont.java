// Stand-in for the UI toolkit: a font under its second name.
package unnamed;

import javax.microedition.lcdui.Font;

public class UiFont extends ed {
	UiFont(Font font) { super(font); }

	public static UiFont createSystemFont(int face, int style, int size) { return new UiFont(Font.getFont(face, style, size)); }

	public int charWidth(char c) { return a(c); }
	public int getHeight() { return a_2(); }
}
