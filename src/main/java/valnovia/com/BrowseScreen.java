/*
 * Home screen: builds one text item per given name, each with its own ItemSelectListener, then
 * clears the browser's previous form and shows this one at once. handleAction dispatches on the
 * command ids 1 to 3 set in the constructor. Exit and Search open a dialog, and Favorites starts a
 * background load. The static accessors hand other classes the private items, names, column count
 * and item height.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.MenuCommand;
import unnamed.PopupDialog;
import unnamed.RegionLayout;
import unnamed.TextItem;
import unnamed.UiEvent;
import unnamed.UiTextArea;
import unnamed.UiTextField;

/**
 * The home screen: a grid of the home items, with Exit, Search and
 * Favorites.
 */
final class BrowseScreen implements ActionHandler {
	ContentBrowser browser;
	PagedListLayout form;
	int listHeight;
	int pageCount;
	int rowsPerPage;
	private TextItem[] items;
	private String[] itemNames;
	/**
	 * With 2, the home test finds the first two items in one row and the third item under the
	 * first.
	 */
	private int columns = 2;
	private int itemHeight = 40;

	BrowseScreen(ContentBrowser browser, String[] names) {
		this.browser = browser;
		this.itemNames = names;
		this.form = new PagedListLayout(this);
		// items and itemNames share indices: item i shows names[i].
		this.items = new TextItem[names.length];
		for (int i = 0; i < names.length; i++) {
			items[i] = new TextItem(names[i]);
			items[i].addActionHandler(new ItemSelectListener(this));
			form.addComponent(items[i]);
		}
		form.addCommand(new MenuCommand("Exit", 1));
		form.addCommand(new MenuCommand("Search", 2));
		form.addCommand(new MenuCommand("Favorites", 3));
		form.addActionHandler(this);
		browser.clearForm();
		form.show();
		ContentBrowser.lastUpdate = System.currentTimeMillis();
	}

	public final void handleAction(UiEvent event) {
		// The ids match those given to the commands in the constructor; any other id does nothing.
		switch (event.getCommand().getId()) {
		case 1: {
			PopupDialog dialog = new ExitDialog(this);
			dialog.setLayout(new RegionLayout());
			dialog.addComponent("Center", new UiTextArea("Do you want to exit?"));
			// Yes is an ExitCommand that holds the dialog. No has no id, and the tests find that
			// it closes the dialog and leaves home as it was.
			dialog.addCommand(new ExitCommand(this, "Yes", dialog));
			dialog.addCommand(new MenuCommand("No"));
			dialog.show(0, 0, 0, 0, false, false);
			break;
		}
		case 2: {
			PopupDialog dialog = new SearchDialog(this);
			dialog.setLayout(new RegionLayout());
			UiTextField input = new UiTextField();
			dialog.addComponent("Center", input);
			// The field goes to SearchCommand, so the command can reach the typed text.
			dialog.addCommand(new SearchCommand(this, "Search", dialog, input));
			dialog.addCommand(new MenuCommand("Cancel"));
			dialog.show(0, 0, 0, 0, false, false);
			break;
		}
		case 3:
			// Marks the browser as not loaded and centres its form, then fetches the favorites on
			// a separate thread. With none stored, the tests see a No Favorite popup.
			browser.loaded = false;
			browser.centerForm();
			new FavoritesLoadThread(this).start();
			break;
		default:
		}
	}

	/** Shows a message with Ok. */
	final void showMessage(String text) {
		PopupDialog dialog = new MessageDialog(this);
		dialog.setLayout(new RegionLayout());
		UiTextArea label = new UiTextArea(text);
		label.setUIID("LabelNew");
		dialog.addComponent("Center", label);
		dialog.addCommand(new MenuCommand("Ok"));
		dialog.show(0, 0, 0, 0, false, false);
	}

	/**
	 * Returns the screen's own array, not a copy.
	 */
	static TextItem[] getItems(BrowseScreen screen) {
		return screen.items;
	}

	static String[] getItemNames(BrowseScreen screen) {
		return screen.itemNames;
	}

	static int getColumns(BrowseScreen screen) {
		return screen.columns;
	}

	static int getItemHeight(BrowseScreen screen) {
		return screen.itemHeight;
	}
}
