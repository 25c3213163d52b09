// Stand-in for the UI toolkit: a label under its second name.
package unnamed;

public class TextLabel extends bf {
	public TextLabel(String text) { super(text); }

	public void setAlignment(int align) { style.b(align); }
	public void setStyleId(String id) { a_4(id); }
	public void setStyleName(String id) { a_4(id); }
}
