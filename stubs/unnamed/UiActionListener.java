// Stand-in for the UI toolkit: a listener under its second name.
package unnamed;

public interface UiActionListener {
	void actionPerformed(UiActionEvent event);
}
