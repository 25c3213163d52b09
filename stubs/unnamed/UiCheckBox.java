// Stand-in for the UI toolkit: a check box; a press toggles it.
package unnamed;

import java.util.Vector;

public class UiCheckBox extends UiLabel {
	boolean selected;

	public UiCheckBox(String text) {
		super(text);
		focusable = true;
	}

	/** Whether it is ticked. */
	public boolean isSelected() { return selected; }

	public void setSelected(boolean selected) { this.selected = selected; }

	public UiDimension calcPreferredSize() {
		UiFont font = style.font();
		int lines = UiTextArea.wrap(text, font, UiDisplay.getInstance().getDisplayWidth() - 20).size();
		return new UiDimension(UiDisplay.getInstance().getDisplayWidth(), Math.max(lines * font.getHeight(), 14) + 4);
	}

	public void paint(UiGraphics g) {
		int top = y + (height - 10) / 2;
		g.g.drawRect(x + 2, top, 10, 10);
		if (selected) {
			g.g.drawLine(x + 4, top + 5, x + 6, top + 8);
			g.g.drawLine(x + 6, top + 8, x + 10, top + 2);
		}
		UiFont font = currentStyle().font();
		Vector lines = UiTextArea.wrap(text, font, width - 20);
		for (int i = 0; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), x + 16, y + 2 + i * font.getHeight());
		}
	}

	void pressed() { selected = !selected; }
}
