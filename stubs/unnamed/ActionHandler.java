// Stand-in for the UI toolkit: a command listener.
package unnamed;

public interface ActionHandler {
	void handleAction(UiEvent event);
}
