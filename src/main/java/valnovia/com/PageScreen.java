/*
 * Shows one page of text as a screen with a Back command, plus a Favorite command outside state 4,
 * and handles those commands. Back navigation follows the static ContentBrowser.state and the
 * history stack in browser.items, and it starts worker threads to reload content. Favorites live
 * in the record store named favorite as strings: isFavorite matches their url part, and removal
 * deletes by their trailing id. The Favorite command opens an add or remove dialog whose commands
 * come back to handleAction, and removal uses favoriteId, which only a preceding isFavorite match
 * sets.
 */
package valnovia.com;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.ActionHandler;
import unnamed.AxisLayout;
import unnamed.BasicTransitions;
import unnamed.DisplayManager;
import unnamed.EnhancedTransitionSupport;
import unnamed.EnhancedTransitions;
import unnamed.MenuCommand;
import unnamed.Panel;
import unnamed.Picture;
import unnamed.PopupDialog;
import unnamed.RegionLayout;
import unnamed.Screen;
import unnamed.TextLabel;
import unnamed.UiComponent;
import unnamed.UiEvent;

final class PageScreen
extends UiComponent
implements ActionHandler {
	Picture bullet;
	Screen form;
	private MenuCommand backCommand = new MenuCommand("Back", 1);
	private MenuCommand favoriteCommand = new MenuCommand("Favorite", 2);
	private MenuCommand addCommand = new MenuCommand("Add", 3);
	private MenuCommand removeCommand = new MenuCommand("Remove", 4);
	ContentBrowser browser;
	private String pageTitle;
	Vector lines;
	private String favoriteId;
	Vector images;
	boolean laidOut;

	/**
	 * Builds the form, shows it at once and stamps ContentBrowser.lastUpdate, which the Back
	 * handler uses to ignore presses right after showing.
	 */
	public PageScreen(ContentBrowser browser, String text, String title) {
		new MenuCommand("Home", 5);
		this.lines = new Vector();
		this.favoriteId = null;
		this.images = new Vector();
		this.laidOut = false;
		this.browser = browser;
		this.pageTitle = title;
		text = PageScreen.spaceBeforeTags(text);
		Panel container = new Panel(new AxisLayout(2));
		this.form = new PageScreenLayout(this, title, container, text);
		this.form.setLayout(new AxisLayout(2));
		if (EnhancedTransitionSupport.isAvailable()) {
			this.form.setTransitionOut(EnhancedTransitions.create(500, false));
		} else {
			this.form.setTransitionOut(BasicTransitions.create(0, false, 500));
		}
		try {
			// Portrait screens get bg1 and all others get bg2; a failed image load only prints the
			// trace, and the page still shows.
			if (DisplayManager.getInstance().getDisplayWidth() < DisplayManager.getInstance().getDisplayHeight()) {
				this.form.setBackgroundImage(Picture.load("/icons/bg1.jpg"));
			} else {
				this.form.setBackgroundImage(Picture.load("/icons/bg2.jpg"));
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		container.addComponent(new RichTextItem(this, text));
		container.getStyle().setPadding(10, 10, 0, 0);
		this.form.addComponent(container);
		this.form.addCommand(this.backCommand);
		if (ContentBrowser.state != 4) {
			this.form.addCommand(this.favoriteCommand);
		}
		this.form.addActionHandler(this);
		browser.clearForm();
		System.gc();
		this.form.show();
		ContentBrowser.lastUpdate = System.currentTimeMillis();
	}

	/**
	 * Inserts a space before each '<' at index 2 or later whose preceding character is not a
	 * space. Example: "ab<c>" becomes "ab <c>"; after the insert, the '<' sits one place further
	 * right with a space before it, so the next step skips it. A '<' at index 0 or 1 is left
	 * alone.
	 */
	private static String spaceBeforeTags(String html) {
		StringBuffer html2 = new StringBuffer(html);
		for (int i = 0; i < html2.length(); ++i) {
			if (html2.charAt(i) != '<' || i <= 1 || html2.charAt(i - 1) == ' ') continue;
			html2.insert(i, ' ');
		}
		return html2.toString();
	}

	public final void handleAction(UiEvent event) {
		switch (event.getCommand().getId()) {
		case 1: {
			// A Back press within 800 ms of the last stamp is ignored and restamps the time.
			// Presses 500 ms apart therefore keep being dropped until a pause of 800 ms.
			if (System.currentTimeMillis() - ContentBrowser.lastUpdate < 800L) {
				ContentBrowser.lastUpdate = System.currentTimeMillis();
				return;
			}
			this.browser.loaded = true;
			this.browser.centerForm();
			if (ContentBrowser.state == 4) {
				this.browser.navigate(ContentBrowser.currentId, true);
				return;
			}
			// State 0 pops the current page off the history stack and loads the new top, or "-1"
			// once the stack is empty.
			if (ContentBrowser.state == 0) {
				this.browser.items.removeElement(this.browser.items.lastElement());
				if (!this.browser.items.isEmpty()) {
					ContentBrowser.currentId = (String)this.browser.items.lastElement();
				} else {
					ContentBrowser.currentId = "-1";
				}
				new NavigateThread(this).start();
				return;
			}
			if (ContentBrowser.state == 1) {
				String[] favoriteIds = this.browser.loadFavorites();
				new ListLoadThread(this, favoriteIds).start();
				return;
			}
			if (ContentBrowser.state != 2) break;
			// State 2 reads the top entry before popping it, so currentId keeps the popped entry,
			// unlike state 0.
			ContentBrowser.currentId = (String)this.browser.items.lastElement();
			this.browser.items.removeElement(this.browser.items.lastElement());
			new SearchQueryThread(this).start();
			return;
		}
		case 2: {
			// The url checked is the top of the history for states 0 and 2, or the selected
			// favorite for state 1. A match also stores its record id in favoriteId for the Remove
			// command.
			if ((ContentBrowser.state == 0 || ContentBrowser.state == 2) && this.isFavorite(this.browser.items.lastElement().toString())
					|| ContentBrowser.state == 1 && this.isFavorite(this.browser.favoriteIds.elementAt(this.browser.selectedIndex).toString())) {
				this.showRemoveDialog();
				return;
			}
			PopupDialog addDialog = new AddFavoriteDialog(this);
			addDialog.setLayout(new RegionLayout());
			TextLabel label = new TextLabel("Add to Favorite");
			label.setStyleId("LabelNew");
			label.setAlignment(4);
			addDialog.addComponent("Center", label);
			addDialog.addCommand(this.addCommand);
			addDialog.addCommand(new EmptyCommand(this, "Cancel"));
			addDialog.getDialogStyle().setBackgroundAlpha(0);
			addDialog.addActionHandler(this);
			int dialogHeight = addDialog.getContentPane().getPreferredHeight();
			// Centres the dialog, then moves it 40 px up and left. Example: a display height of
			// 320 and a preferred height of 60 give top 90; a width of 240 and a preferred width
			// of 200 give left -20, which becomes 10.
			int top = DisplayManager.getInstance().getDisplayHeight() / 2 - dialogHeight / 2 - 40;
			int dialogWidth = addDialog.getContentPane().getPreferredWidth();
			int left = DisplayManager.getInstance().getDisplayWidth() / 2 - dialogWidth / 2 - 40;
			if (left < 0) {
				left = 10;
			}
			addDialog.show(top, top, left, left, false, false);
			return;
		}
		case 3: {
			if (ContentBrowser.state == 0 || ContentBrowser.state == 2) {
				// Picks the url the same way as the Favorite case. Favorite sends an already
				// stored url to removal, so Add is reached only for urls not found.
				this.addFavorite(this.browser.items.lastElement().toString());
				return;
			}
			if (ContentBrowser.state != 1) break;
			this.addFavorite(this.browser.favoriteIds.elementAt(this.browser.selectedIndex).toString());
			return;
		}
		case 4: {
			// favoriteId was set by isFavorite when the Favorite command found this url; it is the
			// trailing number written by addFavorite.
			int favId = Integer.parseInt(this.favoriteId);
			RecordStore favoriteStore = null;
			try {
				favoriteStore = RecordStore.openRecordStore("favorite", true);
				favoriteStore.deleteRecord(favId);
			}
			catch (RecordStoreException recordStoreException) {
				recordStoreException.printStackTrace();
			}
			finally {
				try {
					favoriteStore.closeRecordStore();
				}
				catch (RecordStoreNotOpenException recordStoreNotOpenException) {
					recordStoreNotOpenException.printStackTrace();
				}
				catch (RecordStoreException recordStoreException) {
					recordStoreException.printStackTrace();
				}
			}
			break;
		}
		case 5: {
			// Home navigates to id "-1" and then clears the history stack.
			this.form.setTransitionIn(BasicTransitions.create(0, true, 500));
			ContentBrowser.currentId = "-1";
			this.browser.navigate(ContentBrowser.currentId, true);
			this.browser.items.removeAllElements();
		}
		}
	}

	private void showRemoveDialog() {
		PopupDialog dialog = new RemoveFavoriteDialog(this);
		dialog.setLayout(new RegionLayout());
		TextLabel label = new TextLabel("Remove from Favorite");
		label.setStyleId("LabelNew");
		label.setAlignment(4);
		dialog.addComponent("Center", label);
		dialog.addCommand(this.removeCommand);
		dialog.addCommand(new EmptyCommand(this, "Cancel"));
		dialog.getDialogStyle().setBackgroundAlpha(0);
		dialog.addActionHandler(this);
		int dialogHeight = dialog.getContentPane().getPreferredHeight();
		int top = DisplayManager.getInstance().getDisplayHeight() / 2 - dialogHeight / 2 - 40;
		int dialogWidth = dialog.getContentPane().getPreferredWidth();
		int left = DisplayManager.getInstance().getDisplayWidth() / 2 - dialogWidth / 2 - 40;
		if (left < 0) {
			left = 10;
		}
		dialog.show(top, top, left, left, false, false);
	}

	/**
	 * Scans the favorite records and stops at the first whose text before "!!" equals url.
	 * Example: "page12!!News||7" matches url page12 and sets favoriteId to 7. Returns false for an
	 * empty store or when nothing matches, leaving favoriteId unchanged.
	 */
	private boolean isFavorite(String url) {
		boolean isFavorite = false;
		RecordStore favoriteStore = null;
		try {
			favoriteStore = RecordStore.openRecordStore("favorite", true);
			if (favoriteStore.getNumRecords() > 0) {
				RecordEnumeration enumeration = favoriteStore.enumerateRecords(null, null, false);
				while (enumeration.hasNextElement()) {
					String record = new String(enumeration.nextRecord());
					String name = record.substring(0, record.indexOf("!!"));
					if (!name.equals(url)) continue;
					this.favoriteId = record.substring(record.indexOf("||") + 2, record.length());
					isFavorite = true;
					break;
				}
			}
		}
		catch (RecordStoreException recordStoreException) {
			recordStoreException.printStackTrace();
		}
		finally {
			try {
				favoriteStore.closeRecordStore();
			}
			catch (RecordStoreNotOpenException recordStoreNotOpenException) {
				recordStoreNotOpenException.printStackTrace();
			}
			catch (RecordStoreException recordStoreException) {
				recordStoreException.printStackTrace();
			}
		}
		return isFavorite;
	}

	private void addFavorite(String url) {
		RecordStore favoriteStore = null;
		try {
			favoriteStore = RecordStore.openRecordStore("favorite", true);
			// record layout: <url>!!<page title>||<record id>
			String favorite = url + "!!" + this.pageTitle + "||" + favoriteStore.getNextRecordID();
			// The trailing id comes from getNextRecordID on the open store, so it equals the id
			// addRecord assigns to this record, which lets Remove delete it.
			byte[] data = favorite.getBytes();
			favoriteStore.addRecord(data, 0, data.length);
		}
		catch (RecordStoreException recordStoreException) {
			recordStoreException.printStackTrace();
		}
		finally {
			try {
				favoriteStore.closeRecordStore();
			}
			catch (RecordStoreNotOpenException recordStoreNotOpenException) {
				recordStoreNotOpenException.printStackTrace();
			}
			catch (RecordStoreException recordStoreException) {
				recordStoreException.printStackTrace();
			}
		}
	}
}
