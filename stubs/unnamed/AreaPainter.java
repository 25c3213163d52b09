// Stand-in for the UI toolkit: paints a form's background.
package unnamed;

public interface AreaPainter {
	void paint(GraphicsContext graphics, Area area);
}
