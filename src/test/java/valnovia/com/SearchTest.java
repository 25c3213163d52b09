/*
 * End-to-end tests of the search command. Each test returns to the home screen, runs a query and
 * then checks what follows: a result list, a page opened from that list, or a message popup. The
 * helper needs the first Search command to leave a text field on screen, found by its empty label,
 * which the second Search then submits.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.Driver;
import unnamed.TextItem;
import unnamed.UiTextField;

public class SearchTest {

	private static void search(String query) throws Exception {
		Driver.command("Search");
		Driver.type(Driver.find(UiTextField.class, ""), query);
		Driver.command("Search");
	}

	private static void awaitResults(String results) throws Exception {
		ContentTest.awaitTitle("Search Result");
		Driver.await(results, () -> ContentTest.list().equals(results));
	}

	@Test
	public void titleWordFindsThePageAndBackReturnsToTheResults() throws Exception {
		ContentTest.home();
		search("knives");
		awaitResults("Knives");
		Driver.tap(ContentTest.entry(0));
		ContentTest.awaitTitle("Knives");
		Driver.command("Back");
		awaitResults("Knives");
		Driver.command("Back");
		// The home screen is recognised by its three text items, the same count the no-match test
		// checks after its popup closes.
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
	}

	@Test
	public void wordOnlyInATextIsFoundByTheFullTextSearch() throws Exception {
		ContentTest.home();
		search("Saffron");
		awaitResults("Fish soup");
	}

	@Test
	public void wordNowhereSaysNoMatch() throws Exception {
		ContentTest.home();
		search("zebra");
		Driver.awaitText("No match found");
		Driver.command("Ok");
		// After Ok the popup must be gone and the three home items still present, so a failed
		// search leaves the form as it was.
		assertNull(Driver.popup());
		assertEquals(3, Driver.all(TextItem.class).size());
	}

	@Test
	public void oneCharacterIsTooShort() throws Exception {
		ContentTest.home();
		search("k");
		Driver.awaitText("Enter at least 2 characters");
		Driver.command("Ok");
		assertNull(Driver.popup());
	}
}
