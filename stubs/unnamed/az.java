// Stand-in for the UI toolkit: the HTML view's document handler.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface az {
	/** The stream of a URL's document. */
	InputStream a(String url) throws IOException;
}
