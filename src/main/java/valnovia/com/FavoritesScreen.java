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

final class FavoritesScreen
extends UiComponent
implements ActionHandler {
	Picture footer;
	Screen form;
	private MenuCommand backCommand = new MenuCommand("Back", 1);
	private MenuCommand favoriteCommand = new MenuCommand("Favorite", 2);
	private MenuCommand addCommand = new MenuCommand("Add", 3);
	private MenuCommand removeCommand = new MenuCommand("Remove", 4);
	ContentBrowser browser;
	private String currentUrl;
	Vector pending;
	private String favoriteId;
	Vector cachedItems;
	boolean loading;

	public FavoritesScreen(ContentBrowser browser, String data, String path) {
		new MenuCommand("Home", 5);
		this.pending = new Vector();
		this.favoriteId = null;
		this.cachedItems = new Vector();
		this.loading = false;
		this.browser = browser;
		this.currentUrl = path;
		data = FavoritesScreen.spaceBeforeTags(data);
		Panel container = new Panel(new AxisLayout(2));
		this.form = new ListScreenLayout(this, path, container, data);
		this.form.setLayout(new AxisLayout(2));
		if (EnhancedTransitionSupport.isAvailable()) {
			this.form.setTransitionOut(EnhancedTransitions.create(500, false));
		} else {
			this.form.setTransitionOut(BasicTransitions.create(0, false, 500));
		}
		try {
			if (DisplayManager.getInstance().getDisplayWidth() < DisplayManager.getInstance().getDisplayHeight()) {
				this.form.setBackgroundImage(Picture.load("/icons/bg1.jpg"));
			} else {
				this.form.setBackgroundImage(Picture.load("/icons/bg2.jpg"));
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		container.addComponent(new RichTextItem(this, data));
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

	private static String spaceBeforeTags(String html) {
		StringBuffer html2 = new StringBuffer(html);
		for (int i = 0; i < html2.length(); ++i) {
			if (html2.charAt(i) != '<' || i <= 1 || html2.charAt(i - 1) == ' ') continue;
			html2.insert(i, ' ');
		}
		return html2.toString();
	}

	public final void handleAction(UiEvent event) {
		MenuCommand abstractCommand;
		switch ((abstractCommand = event.getCommand()).getId()) {
		case 1: {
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
			if (ContentBrowser.state == 0) {
				ContentBrowser contentBrowser = this.browser;
				contentBrowser.items.removeElement(contentBrowser.items.lastElement());
				if (!contentBrowser.items.isEmpty()) {
					ContentBrowser.currentId = (String)contentBrowser.items.lastElement();
				} else {
					ContentBrowser.currentId = "-1";
				}
				new NavigateThread(this).start();
				return;
			}
			if (ContentBrowser.state == 1) {
				String[] arrstring = this.browser.loadFavorites();
				new ListLoadThread(this, arrstring).start();
				return;
			}
			if (ContentBrowser.state != 2) break;
			ContentBrowser contentBrowser = this.browser;
			ContentBrowser.currentId = (String)contentBrowser.items.lastElement();
			contentBrowser.items.removeElement(contentBrowser.items.lastElement());
			new SearchQueryThread(this).start();
			return;
		}
		case 2: {
			if ((ContentBrowser.state == 0 || ContentBrowser.state == 2) && this.isFavorite(this.browser.items.lastElement().toString())
					|| ContentBrowser.state == 1 && this.isFavorite(this.browser.favoriteIds.elementAt(this.browser.selectedIndex).toString())) {
				this.showRemoveDialog();
				return;
			}
			PopupDialog addDialog = new CenteredCanvasB(this);
			addDialog.setLayout(new RegionLayout());
			TextLabel label = new TextLabel("Add to Favorite");
			label.setStyleId("LabelNew");
			label.setAlignment(4);
			addDialog.addComponent((Object)"Center", (UiComponent)label);
			addDialog.addCommand(this.addCommand);
			addDialog.addCommand(new EmptyCommand(this, "Cancel"));
			addDialog.getDialogStyle().setBackgroundAlpha(0);
			addDialog.addActionHandler(this);
			int dx = addDialog.getContentPane().getPreferredHeight();
			int centerX = DisplayManager.getInstance().getDisplayHeight() / 2 - dx / 2 - 40;
			int dy = addDialog.getContentPane().getPreferredWidth();
			int centerY = DisplayManager.getInstance().getDisplayWidth() / 2 - dy / 2 - 40;
			if (centerY < 0) {
				centerY = 10;
			}
			addDialog.show(centerX, centerX, centerY, centerY, false, false);
			return;
		}
		case 3: {
			if (ContentBrowser.state == 0 || ContentBrowser.state == 2) {
				this.addFavorite(this.browser.items.lastElement().toString());
				return;
			}
			if (ContentBrowser.state != 1) break;
			this.addFavorite(this.browser.favoriteIds.elementAt(this.browser.selectedIndex).toString());
			return;
		}
		case 4: {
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
			this.form.setTransitionIn(BasicTransitions.create(0, true, 500));
			ContentBrowser.currentId = "-1";
			this.browser.navigate(ContentBrowser.currentId, true);
			this.browser.items.removeAllElements();
		}
		}
	}

	private void showRemoveDialog() {
		PopupDialog dialog = new CenteredCanvasC(this);
		dialog.setLayout(new RegionLayout());
		TextLabel label = new TextLabel("Remove from Favorite");
		label.setStyleId("LabelNew");
		label.setAlignment(4);
		dialog.addComponent((Object)"Center", (UiComponent)label);
		dialog.addCommand(this.removeCommand);
		dialog.addCommand(new EmptyCommand(this, "Cancel"));
		dialog.getDialogStyle().setBackgroundAlpha(0);
		dialog.addActionHandler(this);
		int dx = dialog.getContentPane().getPreferredHeight();
		int centerX = DisplayManager.getInstance().getDisplayHeight() / 2 - dx / 2 - 40;
		int dy = dialog.getContentPane().getPreferredWidth();
		int centerY = DisplayManager.getInstance().getDisplayWidth() / 2 - dy / 2 - 40;
		if (centerY < 0) {
			centerY = 10;
		}
		dialog.show(centerX, centerX, centerY, centerY, false, false);
	}

	private boolean isFavorite(String url) {
		boolean isFavorite = false;
		RecordStore favoriteStore = null;
		try {
			favoriteStore = RecordStore.openRecordStore("favorite", true);
			if (favoriteStore.getNumRecords() > 0) {
				Vector records = new Vector();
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
			// record layout: <url>!!<path>||<record id>
			String favorite = url + "!!" + this.currentUrl + "||" + favoriteStore.getNextRecordID();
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
