/*
 * End-to-end tests of the browsing screens: each test starts the app fresh, skips registration and
 * then drives taps, keys and commands through Driver. They check titles, list entries and page
 * contents. The helpers wait on conditions on screen rather than for a fixed time. page() reaches
 * the PageScreen on show through RichTextItem's private owner field. list() reads the entry names
 * from the parent of the first SelectableTextItem.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

import unnamed.Driver;
import unnamed.Picture;
import unnamed.TextItem;
import unnamed.UiButton;
import unnamed.UiDisplay;

public class ContentTest {
	/**
	 * These key codes go through Driver.key: the tests use FIRE to open the focused entry and DOWN
	 * to move focus or scroll a page.
	 */
	static final int FIRE = -5, DOWN = -2;

	/** Starts the app and skips the registration: home shows. */
	static void home() throws Exception {
		Driver.start(Driver.JAD, true);
		// The second button skips registration; three text items mean home has shown.
		Driver.tap(Driver.all(UiButton.class).elementAt(1));
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
	}

	static void open(String homeItem) throws Exception {
		Driver.tap(Driver.find(TextItem.class, homeItem));
		awaitTitle(homeItem);
	}

	static void awaitTitle(String title) throws Exception {
		// A matching title is not enough: the wait also needs no popup open.
		Driver.await(title, () -> Driver.popup() == null && title.equals(Driver.text(Driver.form().getTitleComponent())));
	}

	/** The entries of the list on the screen. */
	static String list() {
		Vector<SelectableTextItem> items = Driver.all(SelectableTextItem.class);
		// Gives the empty string when no list is on screen, and otherwise the names joined by
		// commas with no spaces.
		return items.isEmpty() ? "" : String.join(",", SelectableTextItem.getParent(items.elementAt(0)).names);
	}

	static SelectableTextItem entry(int i) {
		return Driver.all(SelectableTextItem.class).elementAt(i);
	}

	/** The page on the screen. */
	static PageScreen page() throws Exception {
		Field owner = RichTextItem.class.getDeclaredField("owner");
		owner.setAccessible(true);
		// Waits because the page's text items appear only once the page has loaded.
		Driver.await("the page's text", () -> !Driver.all(RichTextItem.class).isEmpty());
		return (PageScreen) owner.get(Driver.all(RichTextItem.class).elementAt(0));
	}

	@Test
	public void homeShowsItsItemsInAGrid() throws Exception {
		home();
		Vector<TextItem> items = Driver.all(TextItem.class);
		assertEquals("Getting started", items.elementAt(0).getText());
		assertEquals("Recipes", items.elementAt(2).getText());
		// Items 0 and 1 share a row and item 2 starts the next row under item 0, which makes two
		// columns.
		assertEquals(items.elementAt(0).getY(), items.elementAt(1).getY());
		assertNotEquals(items.elementAt(0).getX(), items.elementAt(1).getX());
		assertEquals(items.elementAt(0).getX(), items.elementAt(2).getX());
	}

	@Test
	public void listsOpenAndBackStepsUpOneLevel() throws Exception {
		home();
		open("Tools");
		assertEquals("Knives,Pots and pans,Cleaning tools", list());
		Driver.tap(entry(1));
		Driver.await("sub-list", () -> list().equals("Frying pan,Stock pot"));
		// Focus starts on the first sub-list entry, so one DOWN and then FIRE opens the second
		// entry, Stock pot.
		Driver.key(DOWN);
		Driver.key(FIRE);
		awaitTitle("Stock pot");
		assertTrue(page().lines.toString().contains("A tall pot"));
		// Each Back steps up one level: from the page to the sub-list, then the list, then home.
		Driver.command("Back");
		Driver.await("sub-list", () -> list().equals("Frying pan,Stock pot"));
		Driver.command("Back");
		Driver.await("list", () -> list().equals("Knives,Pots and pans,Cleaning tools"));
		Driver.command("Back");
		Driver.await("home", () -> Driver.all(TextItem.class).size() == 3);
	}

	@Test
	public void listEntryWithALessThanSignShows() throws Exception {
		home();
		open("Recipes");
		Driver.tap(entry(2));
		Driver.await("sub-list", () -> list().equals("Plain rice,Fried rice, serves <4"));
		Field lines = SelectableTextItem.class.getDeclaredField("lines");
		lines.setAccessible(true);
		// The less-than sign stays literal in the entry's single line and is not read as markup.
		assertEquals("[Fried rice, serves <4]", lines.get(entry(1)).toString());
	}

	@Test
	public void pageShowsStylesBulletsAndPicture() throws Exception {
		home();
		open("Tools");
		Driver.tap(entry(0));
		awaitTitle("Knives");
		String lines = page().lines.toString();
		// Page lines keep their style and bullet markers inline, and the picture is 80 pixels
		// wide.
		assertTrue(lines, lines.contains("!@A good blade is the <b>most used"));
		assertTrue(lines, lines.contains("<i>sharp") && lines.contains("<bi>Never"));
		assertTrue(lines, lines.contains("@!") && lines.contains("<bul>Chef blade"));
		assertEquals(80, ((Picture) page().images.elementAt(0)).getWidth());
		Driver.command("Back");
		Driver.await("list", () -> list().startsWith("Knives"));
	}

	@Test
	public void longPageScrollsWithTheKeys() throws Exception {
		home();
		open("Getting started");
		Driver.tap(entry(1));
		awaitTitle("Kitchen safety");
		RichTextItem text = Driver.all(RichTextItem.class).elementAt(0);
		int top = text.getAbsoluteY();
		// Six DOWN presses move the text up, and its bottom must stay within the display.
		for (int i = 0; i < 6; i++) {
			Driver.key(DOWN);
		}
		assertTrue(text.getAbsoluteY() < top);
		assertTrue(text.getAbsoluteY() + text.getHeight() <= UiDisplay.getInstance().getDisplayHeight());
	}

	@Test
	public void serverPageShowsTheServersTextOrTheConnectionMessage() throws Exception {
		home();
		open("Recipes");
		Driver.tap(entry(0));
		awaitTitle("Daily specials");
		assertTrue(page().lines.toString().contains("This page comes from the server."));
		// With the proxy on a closed port, reopening the server page shows the connection message,
		// so the page is fetched again and the first visit's text is not reused.
		Driver.proxy(false);
		Driver.command("Back");
		Driver.await("list", () -> list().startsWith("Daily specials"));
		Driver.tap(entry(0));
		awaitTitle("Daily specials");
		assertTrue(page().lines.toString().contains("Connection cannot be"));
	}

	@Test
	public void exitAsksFirst() throws Exception {
		home();
		Driver.command("Exit");
		Driver.awaitText("Do you want to exit?");
		// No closes the popup and keeps the three home items; Yes ends the app.
		Driver.command("No");
		assertNull(Driver.popup());
		assertEquals(3, Driver.all(TextItem.class).size());
		Driver.command("Exit");
		Driver.command("Yes");
		assertTrue(Driver.ended());
	}
}
