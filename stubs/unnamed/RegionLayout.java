// Stand-in for the UI toolkit: the border layout under its second name.
package unnamed;

public class RegionLayout extends bm {
}
