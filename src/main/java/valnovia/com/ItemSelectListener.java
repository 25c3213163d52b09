/*
 * Reacts to a tapped text item by resetting the shared browser, storing the tapped text's index
 * among the screen's item names as its selection, then starting a HomeScreenSwitcher with this
 * listener.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.TextItem;
import unnamed.UiEvent;

final class ItemSelectListener implements ActionHandler {
	private final BrowseScreen owner;

	private ItemSelectListener(BrowseScreen browseScreen, byte unused) {
		owner = browseScreen;
	}

	public final void handleAction(UiEvent event) {
		// A tap within 800 ms of the stamp only renews it, so rapid repeated taps are all ignored.
		if (System.currentTimeMillis() - ContentBrowser.lastUpdate < 800L) {
			ContentBrowser.lastUpdate = System.currentTimeMillis();
			return;
		}

		owner.browser.loaded = false;
		owner.browser.centerForm();

		ContentBrowser.state = 0;
		TextItem itemUI = (TextItem)event.getSource();
		owner.browser.title = itemUI.getText();
		int idx = 0;
		// Unmatched text leaves index 0.
		for (int i = 0; i < BrowseScreen.getItemNames(owner).length; i++) {
			if (BrowseScreen.getItemNames(owner)[i].equals(itemUI.getText())) {
				idx = i;
				break;
			}
		}
		owner.browser.selectedIndex = idx;
		owner.browser.updateSelection();
		owner.browser.items.addElement(ContentBrowser.currentId);
		new HomeScreenSwitcher(this).start();
	}

	ItemSelectListener(BrowseScreen browseScreen) {
		this(browseScreen, (byte)0);
	}

	static BrowseScreen getOwner(ItemSelectListener itemSelectListener) {
		return itemSelectListener.owner;
	}
}
