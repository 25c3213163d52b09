// Stand-in for the UI toolkit: a listener under its third name.
package unnamed;

public interface UiActionListener {
	void actionPerformed(UiActionEvent event);
}
