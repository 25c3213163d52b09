// Stand-in for the UI toolkit: a container of components, placed by its layout.
package unnamed;

import java.util.Vector;

public class UiContainer extends UiComponent {
	final Vector children = new Vector();
	UiLayout layout = new bu(2);

	public UiContainer() {
		focusable = false;
	}

	public UiContainer(UiLayout layout) {
		this();
		this.layout = layout;
	}

	public void a(UiLayout layout) { this.layout = layout; }
	public void setLayout(UiLayout layout) { a(layout); }

	public void a_20(ac c) { addComponent(c); }

	public void addComponent(ac c) {
		c.parent = this;
		children.addElement(c);
	}

	/** Adds with a constraint ("Center"). */
	public void a(String constraint, ac c) { addComponent(c); }
	public void addComponent(Object constraint, ac c) { addComponent(c); }

	/** Removes all components. */
	public void a__3() { children.removeAllElements(); }

	/** The component that holds a point in screen coordinates, or null. */
	public ac getComponentAt(int x, int y) {
		for (int i = 0; i < children.size(); i++) {
			ac c = (ac) children.elementAt(i);
			if (c.componentAt(x, y) != null) {
				return c;
			}
		}
		return null;
	}

	public int getComponentIndex(ac c) { return children.indexOf(c); }

	public dt a_7() { return layout.preferred(this); }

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

	void paint(GraphicsContext g) {
		super.paint(g);
		g.g.translate(x, y);
		for (int i = 0; i < children.size(); i++) {
			((ac) children.elementAt(i)).paint(g);
		}
		g.g.translate(-x, -y);
	}

	ac componentAt(int px, int py) {
		if (super.componentAt(px, py) == null) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			ac c = ((ac) children.elementAt(i)).componentAt(px, py);
			if (c != null) {
				return c;
			}
		}
		return this;
	}

	/** The focusable components, in order. */
	void focusables(Vector list) {
		for (int i = 0; i < children.size(); i++) {
			ac c = (ac) children.elementAt(i);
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
			((ac) children.elementAt(i)).shown(on);
		}
	}
}
