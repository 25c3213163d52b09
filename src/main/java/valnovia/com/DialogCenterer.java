/*
 * Thread that shows a popup dialog roughly centred on the display. It computes top and left
 * offsets from the display size, the dialog's preferred size and a 40-pixel border, waits 400 ms,
 * then shows the dialog. The browser argument is not kept.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;

final class DialogCenterer extends Thread {
	private final PopupDialog dialog;

	DialogCenterer(ContentBrowser browser, PopupDialog dialog){
		this.dialog = dialog;
	}

    public final void run() {    	
    	DisplayManager display = DisplayManager.getInstance();
        int displayWidth = display.getDisplayWidth();
        int displayHeight = display.getDisplayHeight(); 
        int verticalBorder = 40;
        int horizontalBorder = 40;
        		
        int dialogHeight = this.dialog.getPreferredSize().getHeight();	            	
        // Example: a 320-high display and a 100-high dialog give top = 160 - 50 - 40 = 70, and the
        // same value is passed for both vertical edges.
        int top = displayHeight/2 - dialogHeight/2 - verticalBorder;
        int dialogWidth = this.dialog.getPreferredSize().getWidth();	            	
        int left = displayWidth/2 - dialogWidth/2 - horizontalBorder;	            		  
        if(left < 0){

        	left = 10; //numeric adjustment to the left margin            
        }
        // The 400 ms pause delays the show call; if the sleep is interrupted, the stack trace is
        // printed and the dialog is still shown.
        try {
			Thread.sleep(400);
		} catch (InterruptedException e) {			e.printStackTrace();		}
        this.dialog.show(top, top, left, left, false, false);        
    }
}
