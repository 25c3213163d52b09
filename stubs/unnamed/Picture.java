// Stand-in for the UI toolkit: an image, on the MIDP image.
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Picture {
	final Image image;

	Picture(Image image) { this.image = image; }

	public int getWidth() { return image.getWidth(); }
	public int getHeight() { return image.getHeight(); }

	/** Loads a resource of the application. */
	public static Picture load(String path) throws IOException { return new UiImage(Image.createImage(path)); }

	/** Decodes PNG (or JPEG) bytes. */
	public static Picture createImage(byte[] data, int offset, int length) { return new UiImage(Image.createImage(data, offset, length)); }

	/** A copy scaled to the width, keeping the aspect. */
	public Picture scaledWidth(int width) {
		int w = image.getWidth(), h = image.getHeight();
		int height = Math.max(1, h * width / w);
		int[] src = new int[w * h];
		image.getRGB(src, 0, w, 0, 0, w, h);
		int[] dst = new int[width * height];
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				dst[j * width + i] = src[(j * h / height) * w + i * w / width];
			}
		}
		return new UiImage(Image.createRGBImage(dst, width, height, true));
	}
}
