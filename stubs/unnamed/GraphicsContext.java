// Stand-in for the UI toolkit: graphics under their second name, the one the toolkit hands out.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GraphicsContext extends UiGraphics {
	GraphicsContext(Graphics g) { super(g); }
}
