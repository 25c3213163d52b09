/*
 * Tests of the network-facing parts: CacheStore's kept pages, cookies and form data, picture
 * download and its failure path, and ConnectivityProbe. The helpers write records in the format
 * the app reads back and read CacheStore's private caches array by reflection, so the tests check
 * both the stored state and the in-memory state.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Driver;
import unnamed.Picture;
import unnamed.TextItem;
import unnamed.UiButton;

/** Runs in name order: the failure counter of ImageLoader lives as long as the JVM. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkTest {

	/**
	 * Driver.start always points the proxy at the server, so proxy(server) must come after it for
	 * the failure case to reach a closed port.
	 */
	private static void knivesWithDownloads(boolean server) throws Exception {
		Driver.start("src/test/resources/download.jad", true);
		Driver.proxy(server);
		Driver.tap(Driver.all(UiButton.class).elementAt(1));
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
		ContentTest.open("Tools");
		Driver.tap(ContentTest.entry(0));
	}

	/**
	 * Writes one record holding each value as a writeUTF string, in order: path, name and value
	 * for cookies, and name and value for history.
	 */
	private static void add(String store, String... values) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (String value : values) {
			out.writeUTF(value);
		}
		RecordStore records = RecordStore.openRecordStore(store, true);
		records.addRecord(bytes.toByteArray(), 0, bytes.size());
		records.closeRecordStore();
	}

	/**
	 * The assertions below read index 0 as the cookie table and index 2 as the form data.
	 */
	private static Hashtable cache(int i) throws Exception {
		Field caches = CacheStore.class.getDeclaredField("caches");
		caches.setAccessible(true);
		return ((Hashtable[]) caches.get(null))[i];
	}

	@Test
	public void cacheKeepsPagesCookiesAndFormData() throws Exception {
		Driver.start(Driver.JAD, true);
		CacheStore.writePage("page-1", "kept".getBytes(), false);
		// A restart without fresh keeps the stored page, and an unknown key reads as null.
		Driver.start(Driver.JAD, false);
		InputStream in = CacheStore.readPage("page-1");
		assertEquals("kept", new String(new byte[] {(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
		assertEquals(null, CacheStore.readPage("page-2"));

		add("cookies", "/shop", "user", "ann");
		assertEquals("ann", ((Hashtable) CacheStore.getCookies().get("/shop")).get("user"));
		// putCookie adds to the path's existing table, so the earlier user cookie stays.
		CacheStore.putCookie("/shop", "cart", "3");
		assertEquals("3", ((Hashtable) cache(0).get("/shop")).get("cart"));
		assertEquals("ann", ((Hashtable) cache(0).get("/shop")).get("user"));

		add("history", "email", "ann@example.com");
		assertEquals("ann@example.com", ((Vector) CacheStore.getFormData().get("email")).elementAt(0));
		// The newest value comes first in the field's list.
		CacheStore.putFormData("email", "bob@example.com");
		assertEquals("bob@example.com", ((Vector) cache(2).get("email")).elementAt(0));
	}

	@Test
	public void downloadsThePagePictureFromTheServer() throws Exception {
		knivesWithDownloads(true);
		ContentTest.awaitTitle("Knives");
		Picture picture = (Picture) ContentTest.page().images.elementAt(0);
		assertEquals(80, picture.getWidth());
		assertEquals(50, picture.getHeight());
	}

	@Test
	public void failedPictureShowsTheErrorAndTheThumbnail() throws Exception {
		// With no server, a network error popup with a reason shows over the page, and the page
		// falls back to the 40-pixel-wide thumbnail instead of the 80-wide picture.
		knivesWithDownloads(false);
		Driver.awaitText("A Network error occured");
		Driver.awaitText("Reason: ");
		Driver.await("page", () -> "Knives".equals(Driver.text(Driver.form().getTitleComponent())));
		assertEquals(40, ((Picture) ContentTest.page().images.elementAt(0)).getWidth());
		Driver.command("Ok");
		ContentTest.awaitTitle("Knives");
	}

	@Test
	public void probeTellsWhetherAUrlAnswers() throws Exception {
		Driver.start(Driver.JAD, true);
		ConnectivityProbe probe = new ConnectivityProbe("http://apps.vendor.example/reguser/termsandprivacy.html");
		// run is called directly, so the probe has finished before isReachable is read.
		probe.run();
		assertTrue(probe.isReachable());
		probe = new ConnectivityProbe("http://127.0.0.1:1/");
		probe.run();
		assertFalse(probe.isReachable());
	}
}
