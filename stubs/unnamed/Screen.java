// Stand-in for the UI toolkit: a form, with a title bar, its content and a bar of commands; shown full screen or as a popup.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Screen extends UiContainer {
	final UiLabel title = new UiLabel();
	final Vector commands = new Vector();
	final Vector listeners = new Vector();
	boolean scrollable = true;
	boolean includeTitle = true;
	AreaPainter painter;
	BasicTransitions transitionIn, transitionOut;
	Widget focused;
	int contentTop, viewHeight;

	public Screen() {
		title.style.fgColor = 0xFFFFFF;
		title.style.alignment = 4;
	}

	public Screen(String text) {
		this();
		title.text = text;
	}

	/** Shows the form full screen. */
	public void show() { UiDisplay.getInstance().show(this); }

	/** Shows the form as a popup with these margins over the current form. */
	public void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		style.setMargin(top, bottom, left, right);
		this.includeTitle = includeTitle;
		UiDisplay.getInstance().popup(this);
	}

	/** Takes a popup away. */
	public void dispose() { UiDisplay.getInstance().dispose(this); }

	public void setBackgroundImage(Picture image) { style.setBgImage(image); }
	public void setBackground(AreaPainter painter) { this.painter = painter; }

	/** The title label. */
	public UiLabel getTitleComponent() { return title; }

	/** Soft button i of the bar. */
	public UiButton getSoftButton(int i) {
		return new UiButton(i < commands.size() ? ((MenuCommand) commands.elementAt(i)).label : "");
	}

	/** Sets whether the content scrolls. */
	public void setScrollable(boolean scrollable) { this.scrollable = scrollable; }

	public void addCommand(MenuCommand command) { commands.addElement(command); }

	/** Command listeners. */
	public void addActionHandler(ActionHandler handler) { listeners.addElement(handler); }

	public void setTransitionOut(BasicTransitions transition) { transitionOut = transition; }
	public void setTransitionIn(BasicTransitions transition) { transitionIn = transition; }

	/** Size hook: called when the form is shown and when the display size changes. */
	protected void sizeChanged(int width, int height) { }

	boolean hasTitle() { return includeTitle && (title.text.length() > 0 || title.icon != null); }

	/** Calls the size hook, then lays the form out on a display of this size. */
	void layoutForm(int displayW, int displayH, boolean popup) {
		sizeChanged(displayW, displayH);
		int left = 0, top = 0, w = displayW, h = displayH - UiDisplay.BAR;
		if (popup) {
			int[] m = style.margin;
			left = Math.max(0, Math.min(m[2], displayW - 20));
			top = Math.max(0, Math.min(m[0], h - 20));
			w = Math.max(20, displayW - left - Math.max(0, m[3]));
			h = Math.max(20, h - top - Math.max(0, m[1]));
		}
		int titleH = hasTitle() ? title.getPreferredHeight() : 0;
		title.x = left;
		title.y = top;
		title.width = w;
		title.height = titleH;
		contentTop = top + titleH;
		viewHeight = h - titleH;
		x = left;
		y = contentTop;
		width = w;
		height = viewHeight;
		if (scrollable) {
			height = Math.max(viewHeight, getPreferredHeight());
		}
		doLayout();
		Vector list = new Vector();
		focusables(list);
		if (!list.contains(focused)) {
			focused = list.isEmpty() ? null : (Widget) list.elementAt(0);
		}
		if (focused != null && focused.getAbsoluteY() >= contentTop + viewHeight) {
			scrollTo(focused);
		}
	}

	/** Scrolls so that a component shows, its top first. */
	void scrollTo(Widget c) {
		int top = c.getAbsoluteY(), bottom = top + c.height, viewBottom = contentTop + viewHeight;
		if (bottom > viewBottom) {
			y -= Math.min(bottom - viewBottom, top - contentTop);
		} else if (top < contentTop) {
			y += contentTop - top;
		}
		clampScroll();
	}

	void clampScroll() {
		y = Math.min(contentTop, Math.max(contentTop + viewHeight - height, y));
	}

	/** Up (-1) or down (1): scrolls a tall component by a step, else moves the focus. */
	void moveFocus(int direction) {
		int step = viewHeight / 2;
		if (focused != null) {
			int top = focused.getAbsoluteY(), bottom = top + focused.height;
			if (direction > 0 && bottom > contentTop + viewHeight || direction < 0 && top < contentTop) {
				y -= direction * step;
				clampScroll();
				return;
			}
		}
		Vector list = new Vector();
		focusables(list);
		int i = list.indexOf(focused) + direction;
		if (i >= 0 && i < list.size()) {
			focused = (Widget) list.elementAt(i);
			scrollTo(focused);
		} else {
			y -= direction * step;
			clampScroll();
		}
	}

	/** Runs a command: a popup goes first, then the command's own action, then the listeners. */
	void fire(MenuCommand command) {
		dispose();
		UiActionEvent event = new UiActionEvent(command, this);
		command.actionPerformed(event);
		event.fire(listeners);
	}

	void paintForm(Graphics g, boolean popup) {
		GraphicsContext gc = new GraphicsContext(g);
		int top = title.y, h = contentTop + viewHeight - top;
		g.setClip(x, top, width, h);
		g.setColor(0xFFFFFF);
		g.fillRect(x, top, width, h);
		if (style.bgColor >= 0 && style.transparency != 0) {
			g.setColor(style.bgColor);
			g.fillRect(x, top, width, h);
		}
		if (style.bgImage != null) {
			tile(g, style.bgImage, x, top, width, h);
		}
		if (painter != null) {
			painter.paint(gc, new Area(x, top, width, h));
		}
		if (title.height > 0) {
			g.setColor(0x335566);
			g.fillRect(title.x, title.y, title.width, title.height);
			title.paintComponent(gc);
		}
		g.setClip(x, contentTop, width, viewHeight);
		g.translate(x, y);
		for (int i = 0; i < children.size(); i++) {
			((Widget) children.elementAt(i)).paintComponent(gc);
		}
		g.translate(-x, -y);
		if (popup) {
			g.setClip(0, 0, UiDisplay.getInstance().getDisplayWidth(), UiDisplay.getInstance().getDisplayHeight());
			g.setColor(0);
			g.drawRect(x - 1, top - 1, width + 1, h + 1);
		}
	}
}
