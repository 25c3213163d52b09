// Stand-in for the UI toolkit: an image, on the MIDP image.
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Picture {
	final Image image;

	Picture(Image image) { this.image = image; }

	public int a_5() { return image.getWidth(); }
	public int b_2() { return image.getHeight(); }

	/** Loads a resource of the application. */
	public static Picture load(String path) throws IOException { return new UiImage(Image.createImage(path)); }
}
