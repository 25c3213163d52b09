package valnovia.com;

import unnamed.ActionHandler;
import unnamed.UiEvent;

final class OpenScreenListener implements ActionHandler {
    private final RegistrationForm midlet;

    OpenScreenListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void handleAction(UiEvent c) {
    	midlet.parent.navigate(ContentBrowser.currentId, true);        
    }
}
