// Stand-in for the UI toolkit: a label under its third name.
package unnamed;

public class UiLabel extends bf {
	public UiLabel(UiImage icon) { super(icon); }
}
