// Stand-in for the UI toolkit: the HTML view's document handler.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface UiView {
	/** The stream of a URL's document. */
	InputStream openStream(String url) throws IOException;
}
