package valnovia.com;

import unnamed.bl;
import unnamed.bm;
import unnamed.du;

final class BrowseListener implements unnamed.ao {
    private final RegistrationForm midlet;

    BrowseListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void a(unnamed.ab c) {
    	bl mm = new bl();	
    	mm.a(new bm());
        mm.h(false); 
        
        midlet.view = new PageHandler();
        midlet.form = new ContentCanvas(midlet.view);
        midlet.form.a_14().a(0, 0, 3, 3);         
        
        midlet.form.t(true);
        midlet.form.a(midlet);
        
        mm.a(("Center"), midlet.form);
        
        BrowseLoader browseLoader = new BrowseLoader(midlet); 
        browseLoader.start(); 
        
        du exitCommand = new du("Back", 1);
        mm.f(exitCommand);
        mm.a(new BackListener(midlet));
        mm.w();
    }    
}
