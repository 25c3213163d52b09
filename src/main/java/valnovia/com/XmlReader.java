package valnovia.com;

import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull reader over kXML. Events: 0 start of document, 1 end of document,
 * 2 start tag, 3 end tag, 4 text.
 */
public final class XmlReader implements XmlLocation {
	private final KXmlParser parser = new KXmlParser();

	public final void open(InputStream in, String encoding) throws ParseException {
		try {
			parser.setInput(in, encoding);
		} catch (XmlPullParserException e) {
			// The reader itself is passed as the location, so the error can report the position.
			throw new ParseException("cannot open", this, e);
		}
	}

	/**
	 * Returns the event code of the wrapped kXML parser. Parser errors surface as ParseException.
	 */
	public final int next() throws ParseException, IOException {
		try {
			return parser.next();
		} catch (XmlPullParserException e) {
			throw new ParseException("malformed document", this, e);
		}
	}

	/** The tag's name, or null on text. */
	public final String getName() {
		return parser.getName();
	}

	public final int getAttributeCount() {
		// XmlPullParser gives -1 when not on a start tag, so this clamps it to 0.
		return Math.max(0, parser.getAttributeCount());
	}

	public final String getAttributeName(int index) {
		// Returns "" for an index at or past the count, and so off a start tag.
		return index < getAttributeCount() ? parser.getAttributeName(index) : "";
	}

	/** The attribute's value, "" past the count. */
	public final String getAttributeValue(int index) {
		return index < getAttributeCount() ? parser.getAttributeValue(index) : "";
	}

	/**
	 * On a start tag, the element's text, moving to its end tag; elsewhere
	 * the current text.
	 */
	public final String getText() throws ParseException, IOException {
		try {
			// nextText leaves the parser on the end tag. It throws, as a ParseException, if the
			// element holds child tags.
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				return parser.nextText();
			}
			return parser.getText();
		} catch (XmlPullParserException e) {
			throw new ParseException("text expected", this, e);
		}
	}

	public final String getPosition() {
		return parser.getPositionDescription();
	}
}
