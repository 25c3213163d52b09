// Stand-in for the UI toolkit: the HTML view's callback.
package unnamed;

public interface UiEventListener {
}
