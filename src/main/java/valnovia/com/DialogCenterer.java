package valnovia.com;

import unnamed.bp;

final class DialogCenterer extends Thread {
	private final bp dialog;

	DialogCenterer(ContentBrowser browser, bp dialog){
		this.dialog = dialog;
	}

    public final void run() {    	
    	unnamed.w engine = unnamed.w.a();
        int h = engine.b_4();
        int w = engine.c_4(); 
        int w_borderWidth = 40;
        int h_borderWidth = 40;
        		
        int dialogWidth = this.dialog.d_4().m();	            	
        int x = w/2 - dialogWidth/2 - w_borderWidth;
        int dialogHeight = this.dialog.d_4().l();	            	
        int y = h/2 - dialogHeight/2 - h_borderWidth;	            		  
        if(y < 0){

        	y = 10; //numeric adjustments to the height            
        }
        try {
			Thread.sleep(400);
		} catch (InterruptedException e) {			e.printStackTrace();		}
        this.dialog.a(x, x, y, y, false, false);        
    }
}
