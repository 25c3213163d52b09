// Stand-in for the UI toolkit: an image under its second name.
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class UiImage extends Picture {
	UiImage(Image image) { super(image); }

	public static UiImage createImage(String path) throws IOException { return new UiImage(Image.createImage(path)); }
}
