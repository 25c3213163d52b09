package valnovia.com;

import unnamed.bp;
import unnamed.ea;

final class CenteredDialog extends bp {	

	CenteredDialog(ContentBrowser browser){
		
	}
	
	protected final void a_(int x, int y) {		
		
		ea group = g_5();
		
        int w_borderWidth = 40;
        int h_borderWidth = 40;
        
        int dialogWidth =  d_4().m();	   
        unnamed.w engine = unnamed.w.a();
        int w = engine.c_4();
        int x_fact = (int)(w/2) - (int)(dialogWidth/2) - w_borderWidth;
        int dialogHeight = d_4().l();	           
        int h = engine.b_4();
        int y_fact=(int)(h/2) - (int)(dialogHeight/2) - h_borderWidth;	            		  
        if(y_fact < 0){

        	y_fact = 10; 
        }

        group.b(0,x_fact,y_fact,y_fact);        
		
	}
}
