// Stand-in for the UI toolkit: the component under its second name.
package unnamed;

public class Widget extends ac {
}
