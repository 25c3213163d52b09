// Stand-in for the UI toolkit: the theme; its colours go to the components of each UIID.
package unnamed;

import java.util.Hashtable;

public class UiThemeManager {
	private static final UiThemeManager instance = new UiThemeManager();
	private Hashtable props = new Hashtable();

	public static UiThemeManager getInstance() { return instance; }

	public void setThemeProps(Hashtable props) { this.props = props; }

	/** Gives a component the colours that the theme has for its UIID (hex values). */
	void apply(Widget c) {
		String fg = (String) props.get(c.uiid + ".fgColor");
		String bg = (String) props.get(c.uiid + ".bgColor");
		if (fg != null) {
			c.style.fgColor = Integer.parseInt(fg, 16);
		}
		if (bg != null) {
			c.style.bgColor = Integer.parseInt(bg, 16);
		}
	}
}
