/*
 * Drives navigation through pages read from XML files: navigate chooses a file index from the
 * cached end attributes, loads the page through XmlPageReader, and opens a browse, list or page
 * screen according to the static mode. The static fields mode, currentId, currentIndex and
 * endAttributes are state shared between calls. endAttributes is filled only when a mode 1 page
 * loads, and navigate with an id other than "-1" walks it, so a mode 1 navigation to "-1" has to
 * happen first. Search tries two lookups in turn and shows either a result list or a no-match
 * dialog. Favorites come from the "favorite" record store, each record holding an id, a title and
 * a url.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.DisplayManager;
import unnamed.ImageFactory;
import unnamed.MenuCommand;
import unnamed.PopupDialog;
import unnamed.RegionLayout;
import unnamed.Screen;
import unnamed.TextLabel;

public final class ContentBrowser {
	private XmlPageReader pageLoader = null;
	private Hashtable pageData = null;
	public static String xmlFilePath = "/xmlfile";
	public int selectedIndex;
	public static String currentId;
	/**
	 * Chooses the screen navigate opens: 1 opens BrowseScreen, 2 opens ListScreen, 3 opens
	 * PageScreen, and any other value opens nothing.
	 */
	public static byte mode = 0;
	Vector items = new Vector();
	String[] links = null;
	public static byte state = 0;
	String title = "";
	boolean loaded = false;
	private Screen form;
	Vector favoriteTitles;
	private Vector favoriteUrls;
	Vector favoriteIds;
	/**
	 * A value of -1 marks the root file; otherwise it holds the index into endAttributes that
	 * picks the file.
	 */
	private static byte currentIndex = -1;
	/**
	 * Holds the upper id bound for each XML file, so entry i covers the ids stored in
	 * /xmlfile_i.xml.
	 */
	private static String[] endAttributes = null;
	public static long lastUpdate = 0;
	public String searchQuery = null;
	/**
	 * Constructs the content browser.
	 * 
	 * @param midlet
	 *            The application MIDlet.
	 *            
	 * Loads the background image and constructs the form.
	 */
	public ContentBrowser(Mobiviewer midlet) {

		form = new Screen();
		try {
			form.setBackground(new ImageSource(ImageFactory
					.createImage("/images/final.png")));
			form.getStyle().setTransparency(0);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		pageLoader = new XmlPageReader();
		
	}

	/**
	 * @param newId
	 *            Represents the screen id.
	 * @param loadLast
	 *            Not used.
	 */
	public final void navigate(String newId, boolean loadLast) {

		// Upper bounds of the end attributes are inclusive.
		boolean inclusive = true;
		String id = newId;
		
		// The first id other than "-1" moves currentIndex off -1 so the lookup below runs. "-1"
		// resets it, which skips the lookup and gives the path /xmlfile_-1.xml.
		if ((!newId.equals("-1")) && currentIndex == -1 )
		{
			currentIndex = 0;
		}else{
			if(newId.equals("-1"))
			{
				currentIndex = -1;
			}
		}
		
		if(currentIndex!=-1){
		
		// Find the first xml file whose end attribute covers the id.
		for (byte i=0; i<endAttributes.length;i++)
		{
			if ((!inclusive && Integer.parseInt(id)<Integer.parseInt(endAttributes[i]))
					|| (inclusive && Integer.parseInt(id)<=Integer.parseInt(endAttributes[i]))) {
				currentIndex = i;
				break;
			}
			currentIndex = i;
			
			
		}
		}
		
			xmlFilePath = "/xmlfile" + "_" + currentIndex + ".xml";
			
		try {
			// If parsing or reading fails, the form is disposed and no screen opens.
			pageData = pageLoader.loadPage(id);
		} catch (ParseException e1) {
			e1.printStackTrace();
			clearForm();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			clearForm();
			return;
		}

		if (mode == 1) {
			// Only mode 1 pages refresh the bounds that later navigate and search calls rely on.
			Vector end = (Vector) pageData.get("endattributes");

			endAttributes = null;
			endAttributes = new String[end.size()];
			end.copyInto(endAttributes);

			Vector linkVector = (Vector) pageData.get("links");
			String[] temp = new String[linkVector.size()];
			linkVector.copyInto(temp);
			new BrowseScreen(this, temp);
		} else if (mode == 2) {
			Vector linkVector = (Vector) pageData.get("links");
			String[] temp = new String[linkVector.size()];
			linkVector.copyInto(temp);
			
			new ListScreen(this, temp, title);
		} else if (mode == 3) {

			String text = (String) pageData.get("t");
			String uidPrefix = "!!uid!!";
			// Text carrying this prefix is only a reference, and the rest of the string is the rid
			// whose text is downloaded.
			if (text.startsWith(uidPrefix)) {

				String rid = text.substring(uidPrefix.length());
				text = fetchPageText(rid);
			}

			String pageTitle = (String) pageData
					.get("pageTitle");
			
			new PageScreen(this, text, pageTitle);

		}

	}

	/**
	 * Builds the request from the configured content url, the title id and the rid. It reads the
	 * whole reply and returns what lies between the first <t> and </t>. Any exception, including a
	 * reply without those tags, leaves the default message as the result.
	 */
	private static String fetchPageText(String rid) {
		// Download the page text from the server.
		String contentURL = AppConfig
				.getValue("contentPageUrl")
				+ "tid="
				+ AppConfig.getValue("titleid")
				+ "&rid="
				+ rid + "&uid=" + "testuser";
		HttpConnection connection = null;
		// Set default text.
		String pageText = "Connection cannot be established. Please try again.";

		try {

			connection = (HttpConnection) Connector.open(contentURL);
			InputStream inputStream = connection.openInputStream();
			StringBuffer buffer = new StringBuffer();

			int character;
			// Each byte read becomes one char, so only single-byte characters come through
			// unchanged.
			while ((character = inputStream.read()) != -1) {
				buffer.append((char) character);
			}
			String response = buffer.toString();
			inputStream.close();
			connection.close();

			// Parse the text from the response.
			pageText = response.substring(response.indexOf("<t>")
					+ "<t>".length(), response.indexOf("</t>"));
		} catch (Exception e) {
			// default text is set above.
		}

		return pageText;
	}

	/**
	 * @param tempFavoriteTitles
	 *            Titles of the favorites.
	 * @param tempfavoriteIds
	 *            Ids of the favorites.
	 * 
	 *            Shows the favorites menu, or the start page when there are
	 *            no favorites.
	 */
	public final void openLinks(Vector tempFavoriteTitles,
			String[] tempfavoriteIds) {

		links = tempfavoriteIds;

		if (!tempFavoriteTitles.isEmpty()) {
			String[] favoriteTitleArray = new String[tempFavoriteTitles.size()];
			tempFavoriteTitles.copyInto(favoriteTitleArray);
			new ListScreen(this, favoriteTitleArray,
					"Favorites");
		} else {
			// With no favorites it falls back to the root page in mode 1, which also loads the end
			// attributes.
			ContentBrowser.mode = 1;
			currentId = "-1";
			navigate(currentId, true);

		}
	}

	/**
	 * @param query
	 *            The search query.
	 * 
	 * Performs search operation.
	 */
	public final void search(final String query) {

		try {
			// The first lookup uses the cached end attributes; a result without a "links" entry
			// triggers the text search below.
			pageData = pageLoader.search(query, endAttributes);

			Vector linkVector = (Vector) pageData.get("links");
			String[] temp;
			// Fall back to the second search when nothing matched.
			if (linkVector == null) {

				pageData = pageLoader.searchText(query,
						endAttributes);
				linkVector = (Vector) pageData.get("links");
				// The form is disposed before either the no-match dialog or the result list is
				// shown.
				form.dispose();
				if (linkVector == null) {
					
					PopupDialog dialog = new CenteredDialog(this) ; 
					dialog.setLayout( new RegionLayout());
					
					TextLabel label = 
						new TextLabel( "No match found");
						label.setStyleName("LabelNew");
						
						
					label.setAlignment(4);
					dialog.addComponent("Center", label);
					dialog.getStyle().setTransparency(0);

					dialog.addCommand(new MenuCommand("Ok"));
					
					DialogCenterer centerer = new DialogCenterer(this ,
							dialog );
					
					centerer.start();	
					return;
				}
				temp = new String[linkVector.size()];
				linkVector.copyInto(temp);
				form.dispose();
				new ListScreen(this, temp, "Search Result");
				return;
				
			} else {
				temp = new String[linkVector.size()];
				linkVector.copyInto(temp);
				form.dispose();
				new ListScreen(this, temp, "Search Result");
			}

		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	public final void centerForm() {
		// Each margin is half of the space the form's preferred size leaves free. For example, a
		// 240-wide display and a 200-wide form give 20.
		int horizontal = (DisplayManager.getInstance().getDisplayWidth() - form.getPreferredSize().getWidth()) / 2;
		int vertical = (DisplayManager.getInstance().getDisplayHeight() - form.getPreferredSize().getHeight()) / 2;
		form.show(horizontal, horizontal, vertical, vertical, false, false);
	}

	
	public final void clearForm()
	{
		form.dispose();
	}
	
	public final void updateSelection() {
		// Modes 1 and 2 take the result at the selected position, mode 3 takes the first result,
		// and other modes leave currentId as it is.
		switch (mode) {
		case 2:
		case 1:
			
				currentId = pageLoader.results[selectedIndex];
				
			
			break;
		case 3:
			currentId = pageLoader.results[0];
			break;
		}
	}

	public final String[] loadFavorites() {

			// The three vectors are rebuilt on every call, so they only ever hold what is in the
			// store now.
			RecordStore recordStore = null; 
			if (favoriteTitles != null) {
				favoriteTitles = null;
			}
			favoriteTitles = new Vector();
			if (favoriteUrls != null) {
				favoriteUrls = null;
			}
			favoriteUrls = new Vector();
			if (favoriteIds != null) {
				favoriteIds = null;
			}
			favoriteIds = new Vector();
			try {

				// The second argument creates the store if it does not exist yet.
				recordStore = RecordStore.openRecordStore(
						"favorite", true);
				if((recordStore.getNumRecords()>0))
				{
				RecordEnumeration enumeration = recordStore.enumerateRecords(null,
						null, false);
				// Records are stored as id!!title||url.
				while (enumeration.hasNextElement()) {
					// A record "12!!News||u1" yields id "12", title "News" and url "u1". Each
					// record has to contain "!!" followed later by "||".
					String favoriteLinks = new String(enumeration.nextRecord());
					favoriteTitles.addElement(favoriteLinks.substring(
							favoriteLinks
									.indexOf("!!") + "!!".length(),
							favoriteLinks.indexOf("||")));
							
							favoriteIds.addElement(favoriteLinks.substring(0,
									favoriteLinks
											.indexOf("!!")));
							favoriteUrls.addElement(favoriteLinks.substring(
									favoriteLinks
											.indexOf("||")
											+ "||".length(),
									favoriteLinks.length()));
				}
				}
			} catch (RecordStoreException e1) {
				e1.printStackTrace();
			} finally {
				// Runs even when enumeration fails, so the store is closed on every path once it
				// has been opened.
				try {
					if (recordStore != null) {
						recordStore.closeRecordStore();
					}
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}
			// Ids come back in the same order as favoriteTitles and favoriteUrls. The array is
			// empty when the store has no records or could not be opened.
			String[] temp = new String[favoriteIds.size()];
			favoriteIds.copyInto(temp);
			return temp;
	}
}
