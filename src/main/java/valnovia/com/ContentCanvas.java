package valnovia.com;

import unnamed.bk;

public final class ContentCanvas extends bk {
	 private ButtonPainter textPanel = null;
	  
	ContentCanvas(unnamed.az parent) {
        super(parent);        
    }	
    
    
    protected final void t() {
    	
    	super.t();
    }
    
    protected final void u() {
    		    	        
        super.u();        
        
    }
    
    public final boolean j_2() {
        return false;
    }
    
    public final void a_21(int k) {
        super.a_21(k);
    }

    public final void b(int k) {
        
        super.b(k);
    }    
 }
