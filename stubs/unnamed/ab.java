// Stand-in for the UI toolkit: an event, a pressed command or component.
package unnamed;

public class ab {
	final MenuCommand command;
	final Object source;

	ab(MenuCommand command, Object source) {
		this.command = command;
		this.source = source;
	}

	public du a_3() { return (du) command; }
}
