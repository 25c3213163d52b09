// Stand-in for the UI toolkit: the document handler under its second name.
package unnamed;

public interface UiView extends az {
}
