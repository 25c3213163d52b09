/*
 * Background thread that makes the browser of the item's parent navigate to the current id,
 * passing true.
 */
package valnovia.com;

final class ListScreenSwitcher extends Thread {	

	private final SelectableTextItem parentScreen;
	
	ListScreenSwitcher(SelectableTextItem parentScreen){		
		this.parentScreen = parentScreen;
	}

    public final void run() {    	
    	SelectableTextItem.getParent(parentScreen).browser.navigate(ContentBrowser.currentId, true);        
    }
}
