// Stand-in for the UI toolkit: a command listener under its second name.
package unnamed;

public interface ActionHandler {
	void handleAction(UiEvent event);
}
