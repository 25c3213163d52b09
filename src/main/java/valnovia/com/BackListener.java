/*
 * Handles a UI action by returning to the registration form when the triggering command has id 1,
 * and ignores every other command id.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.UiEvent;

final class BackListener implements ActionHandler {
    private final RegistrationForm registration;

    BackListener(RegistrationForm registration) {
        this.registration = registration;
    }

    public final void handleAction(UiEvent event) {
        switch(event.getCommand().getId()) {
           case 1:
           		registration.showRegistrationForm();
              break;
            default:
                return;
        }
    }
}
