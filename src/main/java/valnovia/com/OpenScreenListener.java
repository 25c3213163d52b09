package valnovia.com;

final class OpenScreenListener implements unnamed.ao {
    private final RegistrationForm midlet;

    OpenScreenListener(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void a(unnamed.ab c) {
    	midlet.parent.navigate(ContentBrowser.currentId, true);        
    }
}
