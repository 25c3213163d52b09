// Stand-in for the UI toolkit: an HTML view; shows a page's text, tags dropped, paragraphs kept.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class UiHtmlView extends UiComponent {
	final UiView handler;
	UiEventListener callback;
	boolean flag;
	String text = "";
	int firstLine;

	public UiHtmlView(UiView handler) {
		this.handler = handler;
		selectedStyle.bgColor = -1;
	}

	/** Loads a page through the handler and shows its text. */
	public void setPage(String url) {
		try {
			InputStream in = handler.openStream(url);
			StringBuffer page = new StringBuffer();
			int c;
			while ((c = in.read()) != -1) {
				page.append((char) c);
			}
			in.close();
			text = toText(page.toString());
		} catch (IOException e) {
			text = e.toString();
		}
		firstLine = 0;
		UiDisplay.getInstance().repaint();
	}

	static String toText(String html) {
		StringBuffer out = new StringBuffer();
		int i = 0;
		while (i < html.length()) {
			char c = html.charAt(i);
			if (c == '<') {
				int end = html.indexOf('>', i);
				String tag = html.substring(i + 1, end < 0 ? html.length() : end).toLowerCase();
				if (tag.startsWith("/p") || tag.startsWith("/h") || tag.startsWith("br") || tag.startsWith("/title")) {
					out.append('\n');
				}
				i = end < 0 ? html.length() : end + 1;
			} else {
				out.append(Character.isWhitespace(c) ? ' ' : c);
				i++;
			}
		}
		return out.toString().trim();
	}

	public void t(boolean flag) { this.flag = flag; }

	public void setEventListener(UiEventListener callback) { this.callback = callback; }

	/** Initialise hook. */
	protected void initComponent() { firstLine = 0; }

	/** Deinitialise hook. */
	protected void deinitialize() { }

	/** Whether the view scrolls horizontally. */
	public boolean isScrollableX() { return false; }

	/** Key pressed hook: up and down scroll the text. */
	public void keyPressed(int key) {
		int action = UiDisplay.getInstance().getGameAction(key);
		if (action == Canvas.UP) {
			firstLine = Math.max(0, firstLine - 3);
		} else if (action == Canvas.DOWN) {
			firstLine += 3;
		}
	}

	/** Key released hook. */
	public void keyReleased(int key) { }

	void shown(boolean on) {
		if (on) {
			initComponent();
		} else {
			deinitialize();
		}
	}

	public UiDimension getSize() {
		return new UiDimension(UiDisplay.getInstance().getDisplayWidth(), 40);
	}

	public void paintText(UiGraphics g) {
		UiFont font = style.font();
		Vector lines = UiTextArea.wrap(text, font, width - 6);
		firstLine = Math.max(0, Math.min(firstLine, lines.size() - height / font.getHeight()));
		for (int i = firstLine; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), x + 3, y + 3 + (i - firstLine) * font.getHeight());
		}
	}
}
