/*
 * Action handler that navigates the registration form's browser to ContentBrowser.currentId with
 * the flag true, ignoring which command fired.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.UiEvent;

final class ShowStartListener implements ActionHandler {	
    private final RegistrationForm registration;

    ShowStartListener(RegistrationForm registration) {
        this.registration = registration;
    }

    public final void handleAction(UiEvent event) {
    	registration.browser.navigate(ContentBrowser.currentId, true);        
    }
}
