package valnovia.com;

import unnamed.TextItem;
import unnamed.bm;
import unnamed.bp;
import unnamed.bs;
import unnamed.du;

/**
 * The home screen: a grid of the home items, with Exit, Search and
 * Favorites.
 */
final class BrowseScreen implements unnamed.ao {
	ContentBrowser browser;
	PagedListLayout form;
	int listHeight;
	int pageCount;
	int rowsPerPage;
	private TextItem[] items;
	private String[] itemNames;
	private int columns = 2;
	private int itemHeight = 40;

	BrowseScreen(ContentBrowser browser, String[] names) {
		this.browser = browser;
		this.itemNames = names;
		this.form = new PagedListLayout(this);
		this.items = new TextItem[names.length];
		for (int i = 0; i < names.length; i++) {
			items[i] = new TextItem(names[i]);
			items[i].addActionHandler(new ItemSelectListener(this));
			form.a_20(items[i]);
		}
		form.f(new du("Exit", 1));
		form.f(new du("Search", 2));
		form.f(new du("Favorites", 3));
		form.a(this);
		browser.clearForm();
		form.w();
		ContentBrowser.lastUpdate = System.currentTimeMillis();
	}

	public final void a(unnamed.ab event) {
		switch (event.a_3().a()) {
		case 1: {
			bp dialog = new CenteredCanvasE(this);
			dialog.a(new bm());
			dialog.a("Center", new unnamed.aj("Do you want to exit?"));
			dialog.f(new BackCommand(this, "Yes", dialog));
			dialog.f(new du("No"));
			dialog.a(0, 0, 0, 0, false, false);
			break;
		}
		case 2: {
			bp dialog = new CenteredCanvasD(this);
			dialog.a(new bm());
			bs input = new bs();
			dialog.a("Center", input);
			dialog.f(new SearchCommand(this, "Search", dialog, input));
			dialog.f(new du("Cancel"));
			dialog.a(0, 0, 0, 0, false, false);
			break;
		}
		case 3:
			browser.loaded = false;
			browser.centerForm();
			new FavoritesLoadThread(this).start();
			break;
		default:
		}
	}

	/** Shows a message with Ok. */
	final void showMessage(String text) {
		bp dialog = new CenteredCanvasF(this);
		dialog.a(new bm());
		unnamed.aj label = new unnamed.aj(text);
		label.a_4("LabelNew");
		dialog.a("Center", label);
		dialog.f(new du("Ok"));
		dialog.a(0, 0, 0, 0, false, false);
	}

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
