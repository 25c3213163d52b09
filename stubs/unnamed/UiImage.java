// Stand-in for the UI toolkit: an image under its third name.
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class UiImage extends bq {
	UiImage(Image image) { super(image); }

	public static UiImage createImage(String path) throws IOException { return new UiImage(Image.createImage(path)); }

	public int getWidth() { return a_5(); }
}
