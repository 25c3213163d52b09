package valnovia.com;

import unnamed.ActionHandler;
import unnamed.MenuCommand;
import unnamed.RegionLayout;
import unnamed.Screen;
import unnamed.UiEvent;

final class BrowseListener implements ActionHandler {
    private final RegistrationForm midlet;

    BrowseListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void handleAction(UiEvent c) {
    	Screen mm = new Screen();	
    	mm.setLayout(new RegionLayout());
        mm.setScrollable(false); 
        
        midlet.view = new PageHandler();
        midlet.form = new ContentCanvas(midlet.view);
        midlet.form.getStyle().setPadding(0, 0, 3, 3);         
        
        midlet.form.t(true);
        midlet.form.setEventListener(midlet);
        
        mm.addComponent(("Center"), midlet.form);
        
        BrowseLoader browseLoader = new BrowseLoader(midlet); 
        browseLoader.start(); 
        
        MenuCommand exitCommand = new MenuCommand("Back", 1);
        mm.addCommand(exitCommand);
        mm.addActionHandler(new BackListener(midlet));
        mm.show();
    }    
}
