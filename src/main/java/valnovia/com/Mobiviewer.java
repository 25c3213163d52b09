package valnovia.com;

import javax.microedition.midlet.MIDlet;

import unnamed.UiDisplay;

/**
 * The application MIDlet: hands itself to the display, then starts the
 * content browser at the home page behind the registration.
 */
public final class Mobiviewer extends MIDlet {

	protected final void startApp() {
		if (AppConfig.midlet == this) {
			return;
		}
		AppConfig.midlet = this;
		UiDisplay.init(this);
		ContentBrowser.currentId = "-1";
		new RegistrationForm(new ContentBrowser(this));
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
	}
}
