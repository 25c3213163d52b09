// Stand-in for the UI toolkit: a one-line text field; a press edits it in the phone's text box.
package unnamed;

public class UiTextField extends UiTextArea {
	String hint = "";

	public UiTextField() {
		super("");
		focusable = true;
		style.setBorder(UiBorder.createRoundBorder(0, 0, 0x808080));
		selectedStyle.setBorder(UiBorder.createRoundBorder(0, 0, 0));
	}

	/** Its text. */
	public String getText() { return text; }

	public void setHint(String hint) { this.hint = hint; }
	/**
	 * In this stub the argument is ignored and rows is always set to 1, even for false, whereas
	 * the toolkit follows the argument.
	 */
	public void setSingleLine(boolean single) { rows = 1; }

	public UiDimension calcPreferredSize() {
		return new UiDimension(UiDisplay.getInstance().getDisplayWidth() - 20, style.font().getHeight() + 6);
	}

	public void paint(UiGraphics g) {
		if (text.length() == 0) {
			g.setColor(0x808080);
			g.drawString(hint, x + 3, y + 3);
		} else {
			g.drawString(text, x + 3, y + 3);
		}
	}

	void pressed() { UiDisplay.getInstance().edit(this); }
}
