package valnovia.com;

import unnamed.ActionHandler;
import unnamed.UiEvent;

final class ShowStartListener implements ActionHandler {	
    private final RegistrationForm midlet;

    ShowStartListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void handleAction(UiEvent c) {
    	midlet.parent.navigate(ContentBrowser.currentId, true);        
    }
}
