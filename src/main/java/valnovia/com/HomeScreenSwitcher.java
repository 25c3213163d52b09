/*
 * Thread that, when run, has the given listener's owner browser navigate to
 * ContentBrowser.currentId with the flag true.
 */
package valnovia.com;

final class HomeScreenSwitcher extends Thread {	
	
	private final ItemSelectListener parentScreen;

    HomeScreenSwitcher(ItemSelectListener parentScreen) {
        this.parentScreen = parentScreen;
    } 

    public final void run() {    	
    	ItemSelectListener.getOwner(parentScreen).browser.navigate(ContentBrowser.currentId, true);        
    }
}
