// Stand-in for the UI toolkit: a form under its third name.
package unnamed;

public class UiForm extends bl {
}
