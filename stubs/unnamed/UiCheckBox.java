// Stand-in for the UI toolkit: a check box under its second name.
package unnamed;

public class UiCheckBox extends dg {
	public UiCheckBox(String text) { super(text); }

	public void setSelected(boolean selected) { this.selected = selected; }
}
