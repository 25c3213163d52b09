// Stand-in for the UI toolkit: a resource file under its second name.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class UiResources extends bb {
	UiResources(InputStream in) throws IOException { super(in); }

	public static UiResources open(String path) throws IOException { return (UiResources) a(path); }

	public UiFont getFont(String name) { return (UiFont) a_6(name); }

	/** A theme: its props keyed UIID.attribute. */
	public Hashtable getTheme(String name) { return (Hashtable) themes.get(name); }

	public String[] getThemeResourceNames() {
		String[] names = new String[themeNames.size()];
		themeNames.copyInto(names);
		return names;
	}
}
