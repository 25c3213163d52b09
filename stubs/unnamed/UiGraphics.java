// Stand-in for the UI toolkit: graphics, on the MIDP graphics.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class UiGraphics {
	final Graphics g;

	UiGraphics(Graphics g) { this.g = g; }

	public void setColor(int colour) { g.setColor(colour); }
	public void setFont(UiFont font) { g.setFont(font.font); }

	/** Draws text with its top left at x, y. */
	public void drawString(String text, int x, int y) { g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT); }

	public void drawImage(Picture image, int x, int y) { g.drawImage(image.image, x, y, Graphics.TOP | Graphics.LEFT); }

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { g.fillTriangle(x1, y1, x2, y2, x3, y3); }
	public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
}
