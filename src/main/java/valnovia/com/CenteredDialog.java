/*
 * Popup dialog that recomputes its style margins whenever its size changes, so it sits roughly in
 * the middle of the display. The margins come from the display size, the dialog's preferred size
 * and a fixed 40-pixel border. The browser passed to the constructor is not kept.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class CenteredDialog extends PopupDialog {	

	CenteredDialog(ContentBrowser browser){
		
	}
	
	protected final void sizeChanged(int width, int height) {		
		
		UiStyle style = getDialogStyle();
		
        int verticalBorder = 40;
        int horizontalBorder = 40;
        
        int dialogHeight =  getPreferredSize().getHeight();	   
        DisplayManager display = DisplayManager.getInstance();
        int displayHeight = display.getDisplayHeight();
        // Example: a 320-high display and a 100-high dialog give 160 - 50 - 40 = 70 for bottom.
        int bottom = displayHeight/2 - dialogHeight/2 - verticalBorder;
        int dialogWidth = getPreferredSize().getWidth();	           
        int displayWidth = display.getDisplayWidth();
        int side=displayWidth/2 - dialogWidth/2 - horizontalBorder;	            		  
        // Only the side value is clamped: a dialog wider than the display less 80 pixels gets a
        // fixed 10-pixel side margin.
        if(side < 0){

        	side = 10; 
        }

        style.setMargin(0,bottom,side,side);        
		
	}
}
