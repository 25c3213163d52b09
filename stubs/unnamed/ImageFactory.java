// Stand-in for the UI toolkit: loads images.
package unnamed;

import java.io.IOException;

public class ImageFactory {
	public static UiImage createImage(String path) throws IOException { return UiImage.createImage(path); }
}
