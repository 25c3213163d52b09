// Stand-in for the UI toolkit: a label under its second name.
package unnamed;

public class TextLabel extends UiLabel {
	public TextLabel(String text) { super(text); }

	public void setAlignment(int align) { style.setAlignment(align); }
	public void setStyleId(String id) { setUIID(id); }
	public void setStyleName(String id) { setUIID(id); }
}
