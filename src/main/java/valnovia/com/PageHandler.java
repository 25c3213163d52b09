/*
 * Supplies the terms view's pages as streams. A copy kept in CacheStore is returned when there is
 * one. Otherwise the whole response is read into memory, stored and returned as a stream over
 * those bytes, so a later open works without the network, as the terms test shows.
 */
package valnovia.com;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;

import unnamed.UiView;

/**
 * Document handler of the terms view: a page kept in the cache, else
 * downloaded and kept.
 */
final class PageHandler implements UiView {

	public final InputStream openStream(String url) throws IOException {
		InputStream cached = CacheStore.readPage(url);
		if (cached != null) {
			return cached;
		}
		HttpConnection connection = NetworkConnector.openConnection(url);
		InputStream in = connection.openInputStream();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[256];
		int read;
		// Reads 256-byte chunks until read returns 0 or -1.
		while ((read = in.read(chunk)) > 0) {
			buffer.write(chunk, 0, read);
		}
		in.close();
		connection.close();
		byte[] page = buffer.toByteArray();
		CacheStore.writePage(url, page, false);
		return new ByteArrayInputStream(page);
	}
}
