// Stand-in for the UI toolkit: a resource file (fonts and themes). Its format is the stand-in's own
// plain text, a line each: "font NAME FACE STYLE SIZE" (MIDP font constants) or "theme NAME UIID.attribute VALUE".
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class UiResources {
	final Hashtable fonts = new Hashtable();
	final Hashtable themes = new Hashtable();
	final Vector themeNames = new Vector();

	UiResources(InputStream in) throws IOException {
		if (in == null) {
			throw new IOException("resource not found");
		}
		StringBuffer text = new StringBuffer();
		int c;
		while ((c = in.read()) != -1) {
			text.append((char) c);
		}
		in.close();
		int start = 0;
		while (start < text.length()) {
			int end = text.toString().indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String[] w = words(text.toString().substring(start, end).trim());
			if (w.length == 5 && w[0].equals("font")) {
				fonts.put(w[1], UiFont.createSystemFont(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
			} else if (w.length == 4 && w[0].equals("theme")) {
				if (!themes.containsKey(w[1])) {
					themes.put(w[1], new Hashtable());
					themeNames.addElement(w[1]);
				}
				((Hashtable) themes.get(w[1])).put(w[2], w[3]);
			}
			start = end + 1;
		}
	}

	static String[] words(String line) {
		Vector words = new Vector();
		int i = 0;
		while (i < line.length()) {
			int space = line.indexOf(' ', i);
			if (space < 0) {
				space = line.length();
			}
			if (space > i) {
				words.addElement(line.substring(i, space));
			}
			i = space + 1;
		}
		String[] result = new String[words.size()];
		words.copyInto(result);
		return result;
	}

	public static UiResources open(String path) throws IOException { return new UiResources(UiResources.class.getResourceAsStream(path)); }

	public UiFont getFont(String name) { return (UiFont) fonts.get(name); }

	/** A theme: its props keyed UIID.attribute. */
	public Hashtable getTheme(String name) { return (Hashtable) themes.get(name); }

	public String[] getThemeResourceNames() {
		String[] names = new String[themeNames.size()];
		themeNames.copyInto(names);
		return names;
	}
}
