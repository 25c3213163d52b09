package valnovia.com;

import unnamed.ActionHandler;
import unnamed.DisplayManager;
import unnamed.MenuCommand;
import unnamed.UiEvent;

final class QuitListener implements ActionHandler {
    QuitListener(RegistrationForm registrationForm) {
        
    }

    public final void handleAction(UiEvent c) {
        MenuCommand s = c.getCommand();
        switch(s.getId()) {
           case 1: // '\001'
           			DisplayManager.getInstance().exitApplication();
               break;        
            default:
                return;
        }
    }
}
