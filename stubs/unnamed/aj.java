// Stand-in for the UI toolkit: a text area, its text wrapped to its width.
package unnamed;

import java.util.Vector;

public class aj extends UiComponent {
	String text;
	int rows, columns, align;
	boolean grow, editable, focusFlag;

	public aj(String text) { this(text, 1, 16); }

	public aj(String text, int rows, int columns) {
		this.text = text;
		this.rows = rows;
		this.columns = columns;
		focusable = false;
	}

	/** Display flags: grows with its text, editable, focusable; and the alignment. */
	public void d(boolean grow) { this.grow = grow; }
	public void b(boolean editable) { this.editable = editable; }
	public void l(boolean focusable) { focusFlag = focusable; }
	public void p(int align) { this.align = align; }

	public dt a_7() {
		int w = UiDisplay.getInstance().getDisplayWidth() - 20;
		ed font = style.font();
		Vector lines = wrap(text, font, w);
		int widest = 0;
		for (int i = 0; i < lines.size(); i++) {
			widest = Math.max(widest, font.stringWidth((String) lines.elementAt(i)));
		}
		return new dt(widest + 4, lines.size() * font.a_2() + 4);
	}

	public void a(d g) {
		ed font = currentStyle().font();
		Vector lines = wrap(text, font, width - 4);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			int left = style.alignment == 4 ? (width - font.stringWidth(line)) / 2 : 2;
			g.a(line, x + left, y + 2 + i * font.a_2());
		}
	}

	/** Breaks text into lines of at most this width, at spaces and line breaks. */
	static Vector wrap(String text, ed font, int width) {
		Vector lines = new Vector();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			String paragraph = text.substring(start, end < 0 ? text.length() : end);
			String line = "";
			int i = 0;
			while (i < paragraph.length()) {
				int space = paragraph.indexOf(' ', i);
				String word = paragraph.substring(i, space < 0 ? paragraph.length() : space + 1);
				if (line.length() > 0 && font.stringWidth(line + word.trim()) > width) {
					lines.addElement(line.trim());
					line = "";
				}
				line += word;
				i += word.length();
			}
			lines.addElement(line.trim());
			if (end < 0) {
				break;
			}
			start = end + 1;
		}
		return lines;
	}
}
