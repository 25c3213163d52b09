/*
 * Reads page and search data from XML resources bundled with the application, parsed as ISO-8859-1
 * with XmlReader. loadPage finds one page element and collects its items' attributes into the
 * shared values table and results array, or, for a page without link items, one entry read by
 * readEntry. search and searchText scan the numbered resource files for matches by attribute or by
 * text. Each method also sets ContentBrowser.mode: 1 or 2 for a list page, 3 for a single entry,
 * and 2 after a search hit. The values table lives as long as the object: loadPage adds to it
 * without clearing, while the search methods clear it on their first hit.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

public final class XmlPageReader {
   public String[] results = null;
   /**
    * Returned by loadPage on every path and by the search methods on a hit; keys used are
    * pageTitle, links, attributes, endattributes, attributeVector and element names stored by
    * readEntry.
    */
   private Hashtable values = new Hashtable();
   private String pageTitle = "";
   private String currentName = "";

   public final Hashtable loadPage(String pageNo) throws IOException, ParseException {
      String path = ContentBrowser.xmlFilePath;
      InputStream in = this.getClass().getResourceAsStream(path);
      XmlReader reader;
      (reader = new XmlReader()).open(in, "iso-8859-1");

      short event;
      do {
         // "-1" accepts the first start tag found
         if((event = (short)reader.next()) == XmlPullParser.START_TAG && ((reader.getAttributeCount() > 1 || reader.getAttributeCount() == 1) && reader.getAttributeValue(0).equals(pageNo) || pageNo.equals("-1"))) {
            String pageTag = reader.getName();
            // Title and name change only when the page tag has two or more attributes; otherwise
            // values from an earlier call remain.
            if(reader.getAttributeCount() > 1) {
               this.pageTitle = reader.getAttributeValue(1);
               this.currentName = reader.getAttributeValue(0);
            }

            Vector links = new Vector();
            Vector attributes = new Vector();
            // itemEvent starts at 0, XmlPullParser.START_DOCUMENT, so the first pass sees the page
            // tag itself without treating it as an item start.
            int itemEvent = 0;
            boolean itemTagKnown = false;
            String itemTag = null;
            String currentTag = null;
            boolean hasItems = false;
            Vector endAttributes = new Vector();
            // The mode follows ContentBrowser.currentId, not pageNo: "-1" gives 1, any other id
            // gives 2.
            if(!ContentBrowser.currentId.equals("-1")) {
               ContentBrowser.mode = 2;
            } else if(ContentBrowser.currentId.equals("-1")) {
               ContentBrowser.mode = 1;
            }

            while(itemEvent != XmlPullParser.END_DOCUMENT) {
               // The item tag is fixed once: "tt" under a page tag "m", otherwise the first
               // element name met that is not "n", "u" or the page tag; e.g. <c><n/><i .../></c>
               // makes "i" the item tag.
               if(!itemTagKnown) {
                  if(pageTag.equals("m")) {
                     itemTag = "tt";
                     itemTagKnown = true;
                  } else if(reader.getName() != null && !reader.getName().equals("n") && !reader.getName().equals("u") && !reader.getName().equals(pageTag)) {
                     itemTag = reader.getName();
                     itemTagKnown = true;
                  }
               }

               // Elements named "n" or "u" never update currentTag and never count as items.
               if(reader.getName() != null && !reader.getName().equals("n") && !reader.getName().equals("u")) {
                  currentTag = reader.getName();
                  // For an item with two or more attributes, the first goes to attributes and
                  // later results, the second to links, and in mode 1 the third to endAttributes.
                  if(itemEvent == XmlPullParser.START_TAG && reader.getAttributeCount() >= 2 && currentTag.equals(itemTag)) {
                     attributes.addElement(reader.getAttributeValue(0));
                     reader.getAttributeValue(0);
                     links.addElement(reader.getAttributeValue(1));
                     if(ContentBrowser.mode == 1) {
                        endAttributes.addElement(reader.getAttributeValue(2));
                     }

                     hasItems = true;
                  } else if(itemEvent == XmlPullParser.START_TAG && currentTag.equals(itemTag) && !hasItems) {
                     // A page without link items holds a single entry
                     this.values.put("pageTitle", this.pageTitle);
                     attributes.addElement(this.currentName);
                     // results then holds only the page's name, e.g. ["7"] for page "7", and mode
                     // stays 3, as readEntry also set it.
                     this.readEntry(reader);
                     this.results = new String[attributes.size()];
                     attributes.copyInto(this.results);
                     ContentBrowser.mode = 3;
                     return this.values;
                  }
               }

               // Stops at the page's end tag, e.g. </c> for page tag c; on an END_TAG event
               // currentTag holds the closing tag's name.
               if(itemEvent == XmlPullParser.END_TAG && currentTag != null && currentTag.equals(pageTag)) {
                  break;
               }

               itemEvent = reader.next();
            }

            // Reached at the page's end or the end of the document: results lists the first
            // attribute of every item, and attributes and endattributes are stored only in mode 1.
            this.results = new String[attributes.size()];
            attributes.copyInto(this.results);
            if(ContentBrowser.mode == 1) {
               this.values.put("attributes", attributes);
               this.values.put("endattributes", endAttributes);
            }

            this.values.put("links", links);
            return this.values;
         }
      } while(event != XmlPullParser.END_DOCUMENT);

      // No matching page: the table is returned as earlier calls left it, empty on a new reader.
      return this.values;
   }

   // Stores the entry's first attribute, or its text, under the element name
   private void readEntry(XmlReader reader) {
      // Scanning starts at the start tag the caller stopped on; e.g. <img src="a.png"/> stores key
      // "img" with "!!src!!a.png", a bare <t> stores its text under "t", and a </t> end tag stops
      // without storing.
      String textTag = "t";
      ContentBrowser.mode = 3;

      int event = XmlPullParser.START_TAG;

      while(event != XmlPullParser.END_DOCUMENT) {
         try {
            if(event == XmlPullParser.START_TAG && reader.getAttributeCount() > 0) {
               this.values.put(reader.getName(), "!!" + reader.getAttributeName(0) + "!!" + reader.getAttributeValue(0));
               return;
            }

            if(event == XmlPullParser.START_TAG && reader.getName().equals(textTag)) {
               this.values.put(reader.getName(), reader.getText());
               return;
            }

            if(event == XmlPullParser.END_TAG && reader.getName().equals(textTag)) {
               return;
            }

            event = reader.next();
         } catch (ParseException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Scans /xmlfile_0.xml up to /xmlfile_(n-1).xml, where n is pages.length, reopening the same
    * reader for each. Every start tag with attributes updates the remembered first and second
    * attribute, and every "t" start tag whose remembered second attribute contains the trimmed
    * query, ignoring case, adds one hit. On a miss a new empty table is returned and values and
    * results stay unchanged.
    */
   public final Hashtable search(String searchText, String[] pages) throws IOException, ParseException {
      Hashtable empty = new Hashtable();
      Vector attributes = new Vector();
      Vector links = new Vector();
      String attribute = "";
      String link = "";
      XmlReader reader = new XmlReader();
      boolean found = false;

      for(int i = 0; i < pages.length; ++i) {
         InputStream in = this.getClass().getResourceAsStream("/xmlfile_" + i + ".xml");
         reader.open(in, "iso-8859-1");

         short event = XmlPullParser.START_TAG;

         while(event != XmlPullParser.END_DOCUMENT) {
            if((event = (short)reader.next()) == XmlPullParser.START_TAG && reader.getAttributeCount() > 0) {
               attribute = reader.getAttributeValue(0);
               link = reader.getAttributeValue(1);
            }

            // e.g. the query " Rose" matches a second attribute "Wild roses", since both sides are
            // lowercased and the query is trimmed.
            if(event == XmlPullParser.START_TAG && reader.getName().equals("t") && link.toLowerCase().indexOf(searchText.toLowerCase().trim()) != -1) {
               if(!found) {
                  found = true;
                  // The shared table is cleared only on the first hit, so earlier page data is
                  // dropped only when there are results.
                  this.values.clear();
                  ContentBrowser.mode = 2;
               }

               attributes.addElement(attribute);
               links.addElement(link);
            }
         }
      }

      if(found) {
         this.results = new String[attributes.size()];
         attributes.copyInto(this.results);
         if(!links.isEmpty()) {
            this.values.put("links", links);
            this.values.put("attributeVector", attributes);
         }

         return this.values;
      }

      return empty;
   }

   /**
    * Same scan as search, but a hit needs the "t" element's text to contain the query, lowercased
    * but not trimmed, and records the attributes last seen up to that tag.
    */
   public final Hashtable searchText(String text, String[] pages) throws IOException, ParseException {
      Hashtable empty = new Hashtable();
      Vector attributes = new Vector();
      Vector links = new Vector();
      String attribute = "";
      String link = "";
      XmlReader reader = new XmlReader();
      boolean found = false;

      for(int i = 0; i < pages.length; ++i) {
         InputStream in = this.getClass().getResourceAsStream("/xmlfile_" + i + ".xml");
         reader.open(in, "iso-8859-1");

         short event = XmlPullParser.START_TAG;

         while(event != XmlPullParser.END_DOCUMENT) {
            if((event = (short)reader.next()) == XmlPullParser.START_TAG && reader.getAttributeCount() > 0) {
               attribute = reader.getAttributeValue(0);
               link = reader.getAttributeValue(1);
            }

            if(event == XmlPullParser.START_TAG && reader.getName().equals("t")) {
               String content = reader.getText();
               // e.g. text "rose" matches content "Wild Roses"; with a leading space, " rose"
               // matches only where a space comes before it.
               if(content.toLowerCase().indexOf(text.toLowerCase()) != -1) {
                  if(!found) {
                     found = true;
                     this.values.clear();
                     ContentBrowser.mode = 2;
                  }

                  attributes.addElement(attribute);
                  links.addElement(link);
               }
            }
         }
      }

      if(found) {
         this.results = new String[attributes.size()];
         attributes.copyInto(this.results);
         if(!links.isEmpty()) {
            this.values.put("links", links);
            this.values.put("attributeVector", attributes);
         }

         return this.values;
      }

      return empty;
   }
}
