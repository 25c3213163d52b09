// Stand-in for the UI toolkit: a command of a form's soft-button bar.
package unnamed;

public class MenuCommand {
	final String label;
	final int id;

	public MenuCommand(String label) { this(label, 0); }

	public MenuCommand(String label, int id) {
		this.label = label;
		this.id = id;
	}

	public int getId() { return id; }

	/** The command's own action, run when it is pressed. */
	public void actionPerformed(UiEvent event) { }
}
