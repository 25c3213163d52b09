// Stand-in for the UI toolkit: an event under its second name.
package unnamed;

public class UiEvent extends ab {
	UiEvent(MenuCommand command, Object source) { super(command, source); }

	public MenuCommand getCommand() { return command; }
	public Object getSource() { return source; }
}
