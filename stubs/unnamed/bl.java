// Stand-in for the UI toolkit: a form under its short name.
package unnamed;

public class bl extends Screen {
	public bl() { }
	public bl(String title) { super(title); }
}
