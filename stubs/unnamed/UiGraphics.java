// Stand-in for the UI toolkit: graphics under their second name.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class UiGraphics extends d {
	UiGraphics(Graphics g) { super(g); }

	public void setColor(int colour) { a(colour); }
	public void setFont(ed font) { a(font); }
	public void drawString(String text, int x, int y) { a(text, x, y); }
	public void drawImage(Picture image, int x, int y) { a(image, x, y); }
}
