/*
 * Paints a shape at an area's position shifted by stored offsets, filling a triangle in grey and
 * then drawing three black lines; the fill is darker while a selected component is held.
 */
package valnovia.com;

import unnamed.Area;
import unnamed.AreaPainter;
import unnamed.GraphicsContext;
import unnamed.UiComponent;

final class ButtonPainter
implements AreaPainter {
	private UiComponent selected;
	private int offsetX;
	private int offsetY;

	public final void paint(GraphicsContext graphics, Area buttonComponent) {
		int startX = buttonComponent.x + this.offsetX;
		int startY = buttonComponent.y + this.offsetY;
		// Any non-null selection picks the darker grey 0x555555, and null picks 0xAAAAAA.
		if (this.selected != null) { graphics.setColor(0x555555); } 
		else { graphics.setColor(0xAAAAAA); }

		int centerX = startX;
		int centerY = startY;
		graphics.fillTriangle(startX, startY, centerX, centerY, centerX, centerY);
		graphics.setColor(0);
		graphics.drawLine(startX, startY, centerX, centerY);
		graphics.drawLine(startX, startY, centerX, centerY);
		graphics.drawLine(startX, startY, centerX, centerY);
	}
}
