// Stand-in for the UI toolkit: the component, base of every widget.
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Widget {
	int x, y, width, height;
	UiContainer parent;
	boolean focusable;
	String uiid;
	final UiStyle style = new UiStyle();
	final UiStyle selectedStyle = new UiStyle();
	final UiStyle pressedStyle = new UiStyle();

	public Widget() {
		selectedStyle.bgColor = 0xCCE0FF;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	/** The height it was laid out with. */
	public int getHeight() { return height; }

	/** Preferred size: the hook's size with the padding. */
	public UiDimension getPreferredSize() {
		UiDimension size = calcPreferredSize();
		int[] p = style.padding;
		return new UiDimension(size.getWidth() + p[2] + p[3], size.getHeight() + p[0] + p[1]);
	}

	public int getPreferredWidth() { return getPreferredSize().getWidth(); }
	public int getPreferredHeight() { return getPreferredSize().getHeight(); }

	/** Preferred-size hook. */
	public UiDimension calcPreferredSize() { return new UiDimension(0, 0); }

	/** Paint hook, in the parent's coordinates. */
	public void paint(UiGraphics g) { }

	/** Sets whether the component takes the focus. */
	public void setFocusable(boolean focusable) { this.focusable = focusable; }

	public UiStyle getStyle() { return style; }
	public UiStyle getUnselectedStyle() { return style; }
	public UiStyle getSelectedStyle() { return selectedStyle; }
	public UiStyle getPressedStyle() { return pressedStyle; }

	public boolean hasFocus() {
		Screen form = getForm();
		return form != null && form.focused == this;
	}

	public int getAbsoluteX() { return parent == null ? x : parent.getAbsoluteX() + x; }
	public int getAbsoluteY() { return parent == null ? y : parent.getAbsoluteY() + y; }
	public UiContainer getParentContainer() { return parent; }

	/** Pointer hook, in screen coordinates. */
	public void pointerPressed(int x, int y) { pressed(); }

	/** Key hook: fire presses the component. */
	public void keyPressed(int key) {
		if (UiDisplay.getInstance().getGameAction(key) == Canvas.FIRE) {
			pressed();
		}
	}

	public void keyReleased(int key) { }

	public void setUIID(String id) {
		uiid = id;
		UiThemeManager.getInstance().apply(this);
	}

	/** What a press does: the widgets with an action override it. */
	void pressed() { }

	/** Called when its form is shown (true) or leaves the screen (false). */
	void shown(boolean on) { }

	Screen getForm() {
		Widget c = this;
		while (c.parent != null) {
			c = c.parent;
		}
		return c instanceof Screen ? (Screen) c : null;
	}

	UiStyle currentStyle() { return hasFocus() ? selectedStyle : style; }

	/** Paints background, border and the hook, with g at the parent's origin. */
	void paintComponent(GraphicsContext g) {
		UiStyle s = currentStyle();
		Graphics lg = g.g;
		if (s.bgColor >= 0 && s.transparency != 0) {
			lg.setColor(s.bgColor);
			if (s.border != null) {
				lg.fillRoundRect(x, y, width, height, s.border.arcW, s.border.arcH);
			} else {
				lg.fillRect(x, y, width, height);
			}
		}
		if (s.bgImage != null) {
			tile(lg, s.bgImage, x, y, width, height);
		}
		if (s.border != null) {
			lg.setColor(s.border.colour);
			lg.drawRoundRect(x, y, width - 1, height - 1, s.border.arcW, s.border.arcH);
		}
		lg.setColor(s.fgColor);
		lg.setFont(s.font().font);
		paint(g);
	}

	static void tile(Graphics g, Picture p, int x, int y, int w, int h) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, w, h);
		for (int i = x; i < x + w; i += p.image.getWidth()) {
			for (int j = y; j < y + h; j += p.image.getHeight()) {
				g.drawImage(p.image, i, j, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(cx, cy, cw, ch);
	}

	/** The deepest component at a point in screen coordinates. */
	Widget componentAt(int px, int py) {
		int ax = getAbsoluteX(), ay = getAbsoluteY();
		return px >= ax && py >= ay && px < ax + width && py < ay + height ? this : null;
	}
}
