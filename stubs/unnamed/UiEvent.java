// Stand-in for the UI toolkit: an event, a pressed command or component.
package unnamed;

public class UiEvent {
	final MenuCommand command;
	final Object source;

	UiEvent(MenuCommand command, Object source) {
		this.command = command;
		this.source = source;
	}

	public MenuCommand getCommand() { return command; }
	public Object getSource() { return source; }
}
