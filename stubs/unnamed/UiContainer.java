// Stand-in for the UI toolkit: a container of components, placed by its layout.
package unnamed;

import java.util.Vector;

public class UiContainer extends UiComponent {
	final Vector children = new Vector();
	UiLayout layout = new AxisLayout(2);

	public UiContainer() {
		focusable = false;
	}

	public UiContainer(UiLayout layout) {
		this();
		this.layout = layout;
	}

	public void setLayout(UiLayout layout) { this.layout = layout; }

	public void addComponent(Widget c) {
		c.parent = this;
		children.addElement(c);
	}

	/** Adds with a constraint ("Center"). */
	public void addComponent(Object constraint, Widget c) { addComponent(c); }

	/** Removes all components. */
	public void removeAll() { children.removeAllElements(); }

	/** The component that holds a point in screen coordinates, or null. */
	public Widget getComponentAt(int x, int y) {
		for (int i = 0; i < children.size(); i++) {
			Widget c = (Widget) children.elementAt(i);
			if (c.componentAt(x, y) != null) {
				return c;
			}
		}
		return null;
	}

	public int getComponentIndex(Widget c) { return children.indexOf(c); }

	public UiDimension calcPreferredSize() { return layout.preferred(this); }

	/** Places the children in the current bounds, and theirs in turn. */
	void doLayout() {
		int[] p = style.padding;
		layout.layout(this, p[2], p[0], width - p[2] - p[3], height - p[0] - p[1]);
		for (int i = 0; i < children.size(); i++) {
			Object c = children.elementAt(i);
			if (c instanceof UiContainer) {
				((UiContainer) c).doLayout();
			}
		}
	}

	void paintComponent(GraphicsContext g) {
		super.paintComponent(g);
		g.g.translate(x, y);
		for (int i = 0; i < children.size(); i++) {
			((Widget) children.elementAt(i)).paintComponent(g);
		}
		g.g.translate(-x, -y);
	}

	Widget componentAt(int px, int py) {
		if (super.componentAt(px, py) == null) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Widget c = ((Widget) children.elementAt(i)).componentAt(px, py);
			if (c != null) {
				return c;
			}
		}
		return this;
	}

	/** The focusable components, in order. */
	void focusables(Vector list) {
		for (int i = 0; i < children.size(); i++) {
			Widget c = (Widget) children.elementAt(i);
			if (c.focusable) {
				list.addElement(c);
			}
			if (c instanceof UiContainer) {
				((UiContainer) c).focusables(list);
			}
		}
	}

	void shown(boolean on) {
		for (int i = 0; i < children.size(); i++) {
			((Widget) children.elementAt(i)).shown(on);
		}
	}
}
