// Stand-in for the UI toolkit: a command under its short name.
package unnamed;

public class du extends MenuCommand {
	public du(String label) { super(label); }
	public du(String label, int id) { super(label, id); }

	public int a() { return id; }
}
