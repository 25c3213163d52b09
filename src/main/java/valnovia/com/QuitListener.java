package valnovia.com;

import unnamed.du;

final class QuitListener implements unnamed.ao {
    QuitListener(RegistrationForm registrationForm) {
        
    }

    public final void a(unnamed.ab c) {
        du s = c.a_3();
        switch(s.a()) {
           case 1: // '\001'
           			unnamed.w.a().f_3();
               break;        
            default:
                return;
        }
    }
}
