// Stand-in for the UI toolkit: a text button whose listeners are action handlers.
package unnamed;

public class TextItem extends UiButton {
	public TextItem(String text) {
		super(text);
		style.setAlignment(4);
		selectedStyle.setAlignment(4);
	}

	public String getText() { return text; }

	public void addActionHandler(ActionHandler handler) { listeners.addElement(handler); }
}
