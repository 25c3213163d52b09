package valnovia.com;

/**
 * A position in a document being read, for error messages.
 */
public interface XmlLocation {
	String getPosition();
}
