// Stand-in for the UI toolkit: a one-line text field; a press edits it in the phone's text box.
package unnamed;

public class bs extends aj {
	String hint = "";

	public bs() {
		super("");
		focusable = true;
		style.a(ci.a(0, 0, 0x808080));
		selectedStyle.a(ci.a(0, 0, 0));
	}

	/** Its text. */
	public String d_4() { return text; }

	public dt a_7() {
		return new dt(UiDisplay.getInstance().getDisplayWidth() - 20, style.font().a_2() + 6);
	}

	public void a(d g) {
		if (text.length() == 0) {
			g.a(0x808080);
			g.a(hint, x + 3, y + 3);
		} else {
			g.a(text, x + 3, y + 3);
		}
	}

	void pressed() { UiDisplay.getInstance().edit(this); }
}
