// Stand-in for the UI toolkit: a form under its second name.
package unnamed;

public class UiForm extends Screen {
}
