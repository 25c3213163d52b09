/*
 * Tests of favorites: adding and removing through confirmation dialogs, the records kept in the
 * favorite record store, the Favorites list surviving a restart, and the message shown when there
 * are none. records() opens the store directly in this JVM, so the tests see exactly what the app
 * wrote.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.Driver;
import unnamed.TextItem;
import unnamed.UiButton;

public class FavoritesTest {

	private static String[] records() throws Exception {
		// Opened with create true, so a store not written yet gives an empty array instead of an
		// error.
		RecordStore store = RecordStore.openRecordStore("favorite", true);
		String[] records = new String[store.getNumRecords()];
		javax.microedition.rms.RecordEnumeration all = store.enumerateRecords(null, null, false);
		for (int i = 0; i < records.length; i++) {
			records[i] = new String(all.nextRecord());
		}
		store.closeRecordStore();
		return records;
	}

	/** Opens Tools, then its first page, Knives. */
	private static void knives() throws Exception {
		ContentTest.open("Tools");
		Driver.tap(ContentTest.entry(0));
		ContentTest.awaitTitle("Knives");
	}

	/**
	 * Presses Favorite, waits for the dialog's text and then presses the given dialog command.
	 */
	private static void favorite(String dialog, String command) throws Exception {
		Driver.command("Favorite");
		Driver.awaitText(dialog);
		Driver.command(command);
	}

	@Test
	public void addAndRemoveAskFirst() throws Exception {
		ContentTest.home();
		knives();
		// Cancel writes nothing and Add writes one record. The same Favorite command then offers
		// removal, where Cancel keeps the record and Remove deletes it.
		favorite("Add to Favorite", "Cancel");
		assertEquals(0, records().length);
		favorite("Add to Favorite", "Add");
		// This is the exact stored form of the Knives favorite.
		assertEquals("8!!Knives||1", records()[0]);
		favorite("Remove from Favorite", "Cancel");
		assertEquals(1, records().length);
		favorite("Remove from Favorite", "Remove");
		assertEquals(0, records().length);
	}

	@Test
	public void favoritesListOpensThePagesAndIsKeptAcrossStarts() throws Exception {
		ContentTest.home();
		knives();
		favorite("Add to Favorite", "Add");
		Driver.command("Back");
		Driver.command("Back");
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);

		// A restart without fresh keeps the record stores, so the favorite must still be listed.
		Driver.start(Driver.JAD, false);
		Driver.tap(Driver.all(UiButton.class).elementAt(1));
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
		Driver.command("Favorites");
		ContentTest.awaitTitle("Favorites");
		assertEquals("Knives", ContentTest.list());
		Driver.tap(ContentTest.entry(0));
		ContentTest.awaitTitle("Knives");
		Driver.command("Back");
		ContentTest.awaitTitle("Favorites");
		Driver.command("Back");
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
	}

	@Test
	public void noFavoritesSaysSo() throws Exception {
		ContentTest.home();
		Driver.command("Favorites");
		Driver.awaitText("No Favorite");
		assertTrue(Driver.popup() != null);
	}
}
