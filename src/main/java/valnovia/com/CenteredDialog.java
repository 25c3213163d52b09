package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class CenteredDialog extends PopupDialog {	

	CenteredDialog(ContentBrowser browser){
		
	}
	
	protected final void sizeChanged(int x, int y) {		
		
		UiStyle group = getDialogStyle();
		
        int w_borderWidth = 40;
        int h_borderWidth = 40;
        
        int dialogWidth =  getPreferredSize().getHeight();	   
        DisplayManager engine = DisplayManager.getInstance();
        int w = engine.getDisplayHeight();
        int x_fact = (int)(w/2) - (int)(dialogWidth/2) - w_borderWidth;
        int dialogHeight = getPreferredSize().getWidth();	           
        int h = engine.getDisplayWidth();
        int y_fact=(int)(h/2) - (int)(dialogHeight/2) - h_borderWidth;	            		  
        if(y_fact < 0){

        	y_fact = 10; 
        }

        group.setMargin(0,x_fact,y_fact,y_fact);        
		
	}
}
