package valnovia.com;

import javax.microedition.midlet.MIDlet;

/**
 * The application's settings: the attributes of the running MIDlet's JAD.
 */
public final class AppConfig {
	static MIDlet midlet;

	private AppConfig() { }

	public static String getValue(String key) {
		return midlet.getAppProperty(key);
	}
}
