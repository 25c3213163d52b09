package valnovia.com;

import unnamed.du;

final class BackListener implements unnamed.ao {
    private final RegistrationForm midlet;

    BackListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void a(unnamed.ab c) {
        du s = c.a_3();
        switch(s.a()) {
           case 1: // '\001'
           		midlet.showRegistrationForm();
              break;
            default:
                return;
        }
    }
}
