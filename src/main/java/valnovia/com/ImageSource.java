package valnovia.com;

import unnamed.Area;
import unnamed.AreaPainter;
import unnamed.GraphicsContext;
import unnamed.UiImage;

/**
 * Paints a picture centred in the area it is given.
 */
final class ImageSource
implements AreaPainter {
	private final UiImage picture;

	ImageSource(UiImage picture) {
		this.picture = picture;
	}

	/**
	 * The offsets go negative when the picture is larger than the area, so it overhangs evenly on
	 * both sides.
	 */
	public final void paint(GraphicsContext graphics, Area area) {
		graphics.drawImage(this.picture, area.x + (area.width - this.picture.getWidth()) / 2,
				area.y + (area.height - this.picture.getHeight()) / 2);
	}
}
