// Stand-in for the UI toolkit: a text area, its text wrapped to its width.
package unnamed;

import java.util.Vector;

public class UiTextArea extends UiComponent {
	String text;
	int rows, columns, align;
	boolean grow, editable;

	public UiTextArea(String text) { this(text, 1, 16); }

	public UiTextArea(String text, int rows, int columns) {
		this.text = text;
		this.rows = rows;
		this.columns = columns;
		focusable = false;
	}

	/** Display flags: grows with its text, editable; and the alignment. */
	public void setGrowByContent(boolean grow) { this.grow = grow; }
	public void setEditable(boolean editable) { this.editable = editable; }
	public void setAlignment(int align) { this.align = align; }

	public UiDimension calcPreferredSize() {
		int w = UiDisplay.getInstance().getDisplayWidth() - 20;
		UiFont font = style.font();
		Vector lines = wrap(text, font, w);
		int widest = 0;
		for (int i = 0; i < lines.size(); i++) {
			widest = Math.max(widest, font.stringWidth((String) lines.elementAt(i)));
		}
		return new UiDimension(widest + 4, lines.size() * font.getHeight() + 4);
	}

	public void paint(UiGraphics g) {
		UiFont font = currentStyle().font();
		Vector lines = wrap(text, font, width - 4);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			int left = style.alignment == 4 ? (width - font.stringWidth(line)) / 2 : 2;
			g.drawString(line, x + left, y + 2 + i * font.getHeight());
		}
	}

	/** Breaks text into lines of at most this width, at spaces and line breaks. */
	static Vector wrap(String text, UiFont font, int width) {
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
