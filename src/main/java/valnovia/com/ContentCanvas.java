/*
 * HTML view for page content that never scrolls horizontally. Every other override here only
 * passes the call on to the superclass.
 */
package valnovia.com;

import unnamed.UiHtmlView;
import unnamed.UiView;

public final class ContentCanvas extends UiHtmlView {
	 private ButtonPainter textPanel = null;
	  
	ContentCanvas(UiView parent) {
        super(parent);        
    }	
    
    
    protected final void initComponent() {
    	
    	super.initComponent();
    }
    
    protected final void deinitialize() {
    		    	        
        super.deinitialize();        
        
    }
    
    /**
     * Returning false keeps the view from scrolling sideways, so content has to fit the display
     * width.
     */
    public final boolean isScrollableX() {
        return false;
    }
    
    public final void keyPressed(int k) {
        super.keyPressed(k);
    }

    public final void keyReleased(int k) {
        
        super.keyReleased(k);
    }    
 }
