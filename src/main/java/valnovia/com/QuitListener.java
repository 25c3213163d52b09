/*
 * Action handler that exits the application when the triggering command has id 1 and ignores any
 * other command; the registration form passed in is not stored.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.DisplayManager;
import unnamed.UiEvent;

final class QuitListener implements ActionHandler {
    QuitListener(RegistrationForm registrationForm) {
        
    }

    public final void handleAction(UiEvent event) {
        switch(event.getCommand().getId()) {
           case 1:
           			DisplayManager.getInstance().exitApplication();
               break;        
            default:
                return;
        }
    }
}
