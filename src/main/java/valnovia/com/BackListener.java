package valnovia.com;

import unnamed.ActionHandler;
import unnamed.MenuCommand;
import unnamed.UiEvent;

final class BackListener implements ActionHandler {
    private final RegistrationForm midlet;

    BackListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void handleAction(UiEvent c) {
        MenuCommand s = c.getCommand();
        switch(s.getId()) {
           case 1: // '\001'
           		midlet.showRegistrationForm();
              break;
            default:
                return;
        }
    }
}
