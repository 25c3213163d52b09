package valnovia.com;

final class BrowseLoader extends Thread {
    private final RegistrationForm midlet;

    BrowseLoader(RegistrationForm midlet1) {
        midlet = midlet1;
    }

    public final void run() {
        midlet.form.setPage(midlet.termsUrl);
    }
}
