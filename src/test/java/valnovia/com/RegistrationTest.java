/*
 * Tests of the registration form against the test server: valid and malformed email submissions,
 * the offers check box, known emails, an answer that is not OK, skipping, and the terms page. The
 * helpers read the server's logged requests and the app's registration record store. Buttons are
 * picked by index: 0 submits, 1 skips and 2 opens the terms.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.Driver;
import unnamed.TextItem;
import unnamed.UiButton;
import unnamed.UiCheckBox;
import unnamed.UiHtmlView;
import unnamed.UiTextField;
import vendor.VendorServer;

public class RegistrationTest {

	/**
	 * Types the email into the field whose hint holds enter your email, then presses button 0 to
	 * submit.
	 */
	private static void submit(String email) throws Exception {
		Driver.type(Driver.find(UiTextField.class, "enter your email"), email);
		Driver.tap(Driver.all(UiButton.class).elementAt(0));
	}

	private static String lastRequest() {
		return VendorServer.registrations().get(VendorServer.registrations().size() - 1);
	}

	private static String saved() throws Exception {
		// Opened with create false, so it throws when nothing was saved; otherwise it returns the
		// first record.
		RecordStore store = RecordStore.openRecordStore("registration", false);
		String record = new String(store.enumerateRecords(null, null, false).nextRecord());
		store.closeRecordStore();
		return record;
	}

	private static void awaitHome() throws Exception {
		Driver.await("home", () -> !Driver.all(TextItem.class).isEmpty());
	}

	@Test
	public void newEmailWelcomesExitsAndIsRetriedAtTheNextStart() throws Exception {
		Driver.start(Driver.JAD, true);
		// A new email gets a welcome with an Exit command. The offers box, ticked by default, adds
		// the al=1 parameter.
		submit("new@example.com");
		Driver.awaitText("Exit");
		assertTrue(lastRequest().endsWith("uem=new@example.com&al=1"));
		// The saved record is the full request URL. After exit and restart, the app sends it again
		// and the record then reads OK|.
		assertEquals("http://apps.vendor.example/reguser/regv2.mobi?aid=1&pid=2&sid=3&uem=new@example.com&al=1", saved());
		Driver.command("Exit");
		assertTrue(Driver.ended());

		Driver.start(Driver.JAD, false);
		awaitHome();
		// There are two requests in all: the first submit and the resend at start.
		assertEquals(2, VendorServer.registrations().size());
		assertEquals("OK|", saved());
	}

	@Test
	public void untickedBoxSendsNoOffersFlag() throws Exception {
		Driver.start(Driver.JAD, true);
		// The box starts ticked, so one tap clears it; the request then ends at the email, with no
		// al parameter.
		Driver.tap(Driver.find(UiCheckBox.class, "Yes!"));
		assertFalse(Driver.find(UiCheckBox.class, "Yes!").isSelected());
		submit("plain@example.com");
		Driver.awaitText("Exit");
		assertTrue(lastRequest().endsWith("uem=plain@example.com"));
	}

	@Test
	public void knownEmailGreetsAndLogsIn() throws Exception {
		Driver.start(Driver.JAD, true);
		// Requesting the registration URL directly, through the proxy that Driver set, makes the
		// server know this email before the app sends it.
		InputStream in = new URL("http://apps.vendor.example/reguser/regv2.mobi?aid=1&pid=2&sid=3&uem=old@example.com").openStream();
		in.close();
		submit("old@example.com");
		Driver.awaitText("It's great to see you again!");
		Driver.awaitText("already registered");
		// Button 0 now leads home, and a later start goes straight home.
		Driver.tap(Driver.all(UiButton.class).elementAt(0));
		awaitHome();

		Driver.start(Driver.JAD, false);
		awaitHome();
	}

	@Test
	public void malformedEmailsAreNotSent() throws Exception {
		Driver.start(Driver.JAD, true);
		// The cases are empty, no at sign, no domain, no dot, and nothing before the dot. Each one
		// leaves the form up, and none of them reaches the server.
		String[] emails = {"", "nobody", "nobody@", "nobody@example", "nobody@.com"};
		for (int i = 0; i < emails.length; i++) {
			submit(emails[i]);
			assertNotNull(Driver.find(UiTextField.class, "enter your email"));
		}
		assertTrue(VendorServer.registrations().isEmpty());
	}

	@Test
	public void anAnswerThatIsNotOkEndsTheApp() throws Exception {
		// With this JAD the server's answer is not OK, and the app ends.
		Driver.start("src/test/resources/noaid.jad", true);
		submit("new@example.com");
		Driver.await("the end", () -> Driver.ended());
	}

	@Test
	public void skipOpensHome() throws Exception {
		Driver.start(Driver.JAD, true);
		Driver.tap(Driver.all(UiButton.class).elementAt(1));
		awaitHome();
		assertNull(Driver.popup());
	}

	@Test
	public void termsPageShowsAndIsKept() throws Exception {
		Driver.start(Driver.JAD, true);
		String sentence = "These terms apply to the Mobiviewer application.";
		Driver.tap(Driver.all(UiButton.class).elementAt(2));
		Driver.awaitText(sentence);
		Driver.command("Back");
		assertNotNull(Driver.find(UiTextField.class, "enter your email"));
		// After Back, the terms page is kept in CacheStore under its URL.
		assertNotNull(CacheStore.readPage("http://apps.vendor.example/reguser/termsandprivacy.html"));

		// With the proxy on a closed port the page still shows, read from the cache, and its view
		// is taller than 100 pixels.
		Driver.proxy(false);
		Driver.tap(Driver.all(UiButton.class).elementAt(2));
		Driver.awaitText(sentence);
		assertTrue(Driver.find(UiHtmlView.class, "").getHeight() > 100);
	}
}
