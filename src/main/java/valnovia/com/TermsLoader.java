/*
 * Thread that loads the registration's terms URL into its terms view, away from the caller's
 * thread.
 */
package valnovia.com;

final class TermsLoader extends Thread {
    private final RegistrationForm registration;

    TermsLoader(RegistrationForm registration) {
        this.registration = registration;
    }

    public final void run() {
        registration.termsView.setPage(registration.termsUrl);
    }
}
