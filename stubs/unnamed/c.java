// Stand-in for the UI toolkit: tells whether 3D transitions exist (not here).
package unnamed;

public class c {
	public static boolean a() { return false; }
}
