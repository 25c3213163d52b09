// Stand-in for the UI toolkit: a button under its second name.
package unnamed;

public class UiButton extends ch {
	public UiButton(UiImage icon) { super(icon); }

	public void setRolloverIcon(UiImage icon) { b(icon); }
	public void addActionListener(ao listener) { a(listener); }
}
