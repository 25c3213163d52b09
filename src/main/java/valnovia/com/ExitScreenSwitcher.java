package valnovia.com;

final class ExitScreenSwitcher extends Thread {	

	private final SelectableTextItem parentScreen;
	
	ExitScreenSwitcher(SelectableTextItem parentScreen){		
		this.parentScreen = parentScreen;
	}

    public final void run() {    	
    	SelectableTextItem.getParent(parentScreen).midlet.navigate(ContentBrowser.currentId, true);        
    }
}
