/*
 * Opens the terms page on any action. It builds a non-scrolling screen around a ContentCanvas fed
 * by a new PageHandler and stores both on the registration form. Then it starts a TermsLoader to
 * fetch the page and shows the screen with a Back command that BackListener handles.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.MenuCommand;
import unnamed.RegionLayout;
import unnamed.Screen;
import unnamed.UiEvent;

final class TermsLinkListener implements ActionHandler {
    private final RegistrationForm registration;

    TermsLinkListener(RegistrationForm registration) {
        this.registration = registration;
    }

    public final void handleAction(UiEvent event) {
    	Screen termsScreen = new Screen();	
    	termsScreen.setLayout(new RegionLayout());
        termsScreen.setScrollable(false); 
        
        registration.view = new PageHandler();
        // termsView must be set before the loader starts, because TermsLoader reads it from the
        // registration.
        registration.termsView = new ContentCanvas(registration.view);
        registration.termsView.getStyle().setPadding(0, 0, 3, 3);         
        
        registration.termsView.t(true);
        // The registration form receives the canvas's events.
        registration.termsView.setEventListener(registration);
        
        termsScreen.addComponent("Center", registration.termsView);
        
        TermsLoader loader = new TermsLoader(registration); 
        loader.start(); 
        
        MenuCommand backCommand = new MenuCommand("Back", 1);
        termsScreen.addCommand(backCommand);
        termsScreen.addActionHandler(new BackListener(registration));
        termsScreen.show();
    }    
}
