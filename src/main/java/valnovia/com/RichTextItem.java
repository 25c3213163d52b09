/*
 * Focusable widget that lays out marked-up text into lines that fit the display width and then
 * paints them. The constructor loads the fonts and the bullet picture, then layoutText splits the
 * source into owner.lines and collects pictures into owner.images, returning the content height.
 * paint walks the same lists, pairing "@!" lines with pictures in order and re-reading style tags
 * word by word. Layout state lives in the owning PageScreen, and owner.laidOut makes later layouts
 * take image heights from already stored pictures instead of loading them again.
 */
package valnovia.com;

import java.io.IOException;

import javax.microedition.lcdui.Font;

import unnamed.DisplayManager;
import unnamed.MenuCommand;
import unnamed.Picture;
import unnamed.PopupDialog;
import unnamed.RegionLayout;
import unnamed.UiBorder;
import unnamed.UiDimension;
import unnamed.UiFont;
import unnamed.UiGraphics;
import unnamed.UiResources;
import unnamed.UiTextArea;
import unnamed.Widget;

// Lines are stored in owner.lines: "@!" stands for an image line, a "!@" prefix for a line with style tags.
final class RichTextItem extends Widget {
    /**
     * Pixel height of the laid-out text; calcPreferredSize raises it to at least the space below
     * the title and the soft button, and the raised value persists.
     */
    private int contentHeight;	 
    private int viewWidth;
    private int viewHeight;
    /**
     * Font in effect during a scan; tags switch it, it carries over from line to line, and paint
     * resets it to normal at the start of each pass.
     */
    private UiFont currentFont;
    private UiFont normalFont;
    private UiFont boldFont;
    private UiFont italicFont;
    private UiFont boldItalicFont;
    private final PageScreen owner;
    
    public RichTextItem(PageScreen owner, String source) {	    
    	
    	this.owner = owner;
    	
    	contentHeight = 0;
    	viewWidth=0;
    	viewHeight=0;
    	currentFont=null;
    	normalFont = null;
    	boldFont = null;
    	italicFont = null;
    	
    	// Only the bold-italic font is a system font; the other three come from /font.res below
    	// and stay null if opening it fails.
    	boldItalicFont = UiFont.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_MEDIUM);	
    	
    	try{
    		
    	setFocusable(true);
    	
        getUnselectedStyle().setBorder(UiBorder.createRoundBorder(10, 10, 0));
	    
	    // The unselected background colour is read from configuration and parsed as a decimal
	    // integer.
	    int unSelectedColor  = Integer.parseInt(AppConfig.getValue("unselectedColor")); 
	    getUnselectedStyle().setBgColor(unSelectedColor);
	    
	    UiResources fonts = UiResources.open("/font.res");
        
	    normalFont = fonts.getFont("normal");        
        boldFont = fonts.getFont("bold");        
        italicFont = fonts.getFont("italic");
        
        // The bullet is stored on the owner because layoutText uses its width and paint draws it.
        owner.bullet =Picture.load("/images/bullet.png");
		
		} catch(IOException e){
			e.printStackTrace();
		}

    	
    	// Layout uses the full display size; if layoutText throws, only a popup reports it and
    	// contentHeight stays 0.
    	try{
    		currentFont = normalFont;
    		viewWidth = DisplayManager.getInstance().getDisplayWidth();
        	viewHeight = DisplayManager.getInstance().getDisplayHeight();        
	        contentHeight = layoutText(source);
    	
    	}catch(Exception e){
    		PopupDialog dialog = new PopupDialog(" Problem in Image ");
    		dialog.show();    		
    	}
    }

    public final UiDimension calcPreferredSize() {
    	// minHeight is the form height less the title, the first soft button and 5 pixels, so
    	// short content still fills the visible area.
    	int minHeight = owner.form.getHeight() - (5 + owner.form.getTitleComponent().getPreferredHeight() + owner.form.getSoftButton(0).getPreferredSize().getHeight());
    	try{
    		if (contentHeight <= minHeight) {
            	contentHeight = minHeight;
            }    		 
    		return new UiDimension(viewWidth, contentHeight);
    		
    	}catch(Exception e){
    		PopupDialog dialog = new PopupDialog(" calculate size");
    		dialog.show();    		
    	}

        return null;
    }

    public final void paint(UiGraphics g) {
    try{
	        // Drawing starts 5 pixels down, as layout does, and imageIndex advances once per "@!"
	        // line to stay in step with owner.images.
	        int yPos = 5; int imageIndex=0;
	        currentFont = normalFont;
	        g.setFont(currentFont);
	        g.setColor(0);
	        
	        for(int i=0; i < owner.lines.size(); i++) {
				if(owner.lines.elementAt(i).toString().equals("@!")){					
					Picture image = (Picture)owner.images.elementAt(imageIndex);
					// Images are centred: on a 240-wide view, a 100-wide image is drawn at x = 120
					// - 50 - 2 = 68.
					int imageX= viewWidth/2 - image.getWidth()/2 - 2; 
						g.drawImage(image, imageX, yPos);
						yPos+= image.getHeight();
						imageIndex++;
						continue;
				}
				
				
				// Styled lines are drawn word by word: xPos sums character widths in the current
				// font, and each space draws the word that ends there at the x where it began.
				if(owner.lines.elementAt(i).toString().startsWith("!@")) {
						int xPos = 5; int xPos2 = 5;
						int wordStart =0, wordEnd;
				    	// The "!@" marker is stripped and a space appended, so the last word also
				    	// reaches a space and gets drawn.
				    	StringBuffer line = new StringBuffer((new StringBuffer(owner.lines.elementAt(i).toString().substring(2))).append(" ").toString());
				    	
				    	
				    	for(int index = 0; index < line.length(); index++) {
				    		
				    		// A recognised tag is deleted from the buffer and index steps back, so
				    		// the character that slid into its place is read next; the new font
				    		// applies to all later words.
				    		if(line.charAt(index) == '<'){
				    			if((index + 3) < line.length() && 
				    					(line.toString().substring(index, index + 3)).equals("<i>")) {
				    					currentFont = italicFont;
				    		    		g.setFont(currentFont);	
				    		    		line.delete(index, index + 3);	
				    		    		
				    		    		 index--; continue;
				    			} 	
				    			if((index+ 3) < line.length() && 
				    					(line.toString().substring(index, index+ 3)).equals("<b>")) {
				    					currentFont = boldFont;
				    		    		g.setFont(currentFont);	
				    		    		line.delete(index, index + 3);		
				    		    		index--;
				    		    		 continue;
				    			} 	
				    			if((index+ 4) < line.length() && 
				    					(line.toString().substring(index, index+ 4)).equals("<bi>")) {
				    					currentFont = boldItalicFont;
				    		    		g.setFont(currentFont);			    		    		 
				    		    		line.delete(index, index + 4);	
				    		    		index--;
				    		    		 continue;
				    			} 
				    			// Any "</" followed by at least two more characters, such as
				    			// "</i>" or "</b>", has four characters removed and restores the
				    			// normal font.
				    			if((index + 4) < line.length() && 
				    					(line.toString().substring(index, index + 2)).equals("</")) {
				    					currentFont = normalFont;
				    		    		g.setFont(currentFont);	
				    		    		line.delete(index, index + 4);		
				    		    		index--;
				    		    		 continue;
				    			}
				    		}
				    		
				    		char c = line.charAt(index);
				    		xPos+= currentFont.charWidth(c);
				    		
				    		if(line.charAt(index) == ' ') {
				    			wordEnd = index;
				    			g.drawString(line.toString().substring(wordStart, wordEnd), xPos2, yPos);
				    			xPos2 = xPos;
				    			wordStart = wordEnd + 1;
				    		} 		    		
				    	}
				} 
				else if (owner.lines.elementAt(i).toString().indexOf("<bul>") != -1){					
					g.drawImage(owner.bullet, 5, yPos + currentFont.getHeight()/4 + 1);
					
					StringBuffer line = new StringBuffer();
					line.append(owner.lines.elementAt(i).toString());
					
					int index = line.toString().indexOf("<bul>");
					
					line.delete(index, index + 5);					
					g.drawString(line.toString(), 5 + owner.bullet.getWidth(), yPos);
					
				}	
				
				else{
			    	g.drawString(owner.lines.elementAt(i).toString(), 5, yPos);
			
				}
				// Each line advances by the height of the font in effect at its end.
				yPos = yPos + currentFont.getHeight();
							
			}
    	}catch(Exception e){
    		// A failure while painting is reported by a popup instead of leaving paint.
    		PopupDialog dialog = new PopupDialog(" calculate size");
    		dialog.show();    		
    	}   
	    
    }

    /**
     * Scans the source once, measuring each character with the current font, and appends finished
     * lines to owner.lines. Lines that met a tag keep their tags and get the "!@" prefix so paint
     * can re-parse them. Returns the y just below the last line.
     */
    private int layoutText(String source) {
        int yPos = 5;	        
        StringBuffer buffer = new StringBuffer(source);
        // A trailing space makes the final word measure like the others.
        buffer.append(" ");
        int xPos = 5;
        // lastSpace is the index just after the latest space, and noSpace turns 0 once a space is
        // seen, so a wrap can fall back to that word boundary.
        int lineStart=0, lastSpace=0, isStyled=0, noSpace = 1;
        
        getStyle().setFont(currentFont);
        
        int imageIndex =0;
        
        for(int index = 0; index < buffer.length(); index++) {
        	
        	if(buffer.charAt(index) == '<') {
        		
        		// Style tags stay in the buffer; index is moved past them so they add no width,
        		// and isStyled marks the line.
        		if((index + 3) < buffer.length() && (buffer.toString().substring(index, index + 3)).equals("<i>")) {
 	    			
 	    			currentFont = italicFont;		    				
 	    			getStyle().setFont(currentFont);		  
 	    			index+= 3;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} else 	if(
 	    				(index+ 3) < buffer.length() &&
 	    				((buffer.toString().substring(index, index + 3)).equals("<b>"))) {
 	    			
 	    			currentFont = boldFont;		    				
 	    			getStyle().setFont(currentFont);
 	    			index+= 3;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} else 	if(
 	    				(index+ 4) < buffer.length() &&
 	    				((buffer.toString().substring(index, index + 4)).equals("<bi>"))) {
 	    			
 	    			currentFont = boldItalicFont;		    				
 	    			getStyle().setFont(currentFont);
 	    			index+= 4;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} 	
 	    		else if((index+ 5) < buffer.length() &&
 	    				((buffer.toString().substring(index, index + 5)).equals("<bul>"))) {
 	    			// The "<bul>" text is skipped but the bullet's width is added to xPos, so
 	    			// bulleted lines wrap earlier; the tag itself stays in the line for paint.
 	    			index+=5;
 	    			index--;
 	    			xPos+=owner.bullet.getWidth();
 	    			continue;
 	    		}	
 	    		 else if((index + 4) < buffer.length() &&
 	    				((buffer.toString().substring(index, index + 2)).equals("</"))) {
 	    			index+= 4;
 	    			currentFont = normalFont;
		    		getStyle().setFont(currentFont);	
		    		index--; 
		    		isStyled =1;	 
		    		continue;		    		
 	    		} 	 	
 	    		else if((index + 5) < buffer.length() &&
 	    				((buffer.toString().substring(index, index + 5)).equals("<br/>"))) {
 	    			// "<br/>" is deleted and ends the current line at that point, whatever its
 	    			// width.
 	    			buffer.delete(index, index + 5);
					if(isStyled == 0){
						owner.lines.addElement(buffer.toString().substring(lineStart, index).trim());
					}else{
						owner.lines.addElement("!@" + buffer.toString().substring(lineStart, index).trim());
						isStyled =0 ;
					}			
					lineStart = index;
					xPos = 5;
					yPos += currentFont.getHeight();
					index--;
 	    			continue;
 	    		}
 	    		 
 	    		else if((index + 9) < buffer.length() &&
				((buffer.toString().substring(index, index + 9)).equals("<GRAPHIC>"))) {
 	    			buffer.delete(index, index + 9);
 	    			int j = index;

 	    			while(true){

 	    				// If no closing tag follows, substring runs past the end of the buffer and
 	    				// throws, which the constructor turns into a popup.
 	    				if(buffer.toString().substring(j, j + 10).equals("</GRAPHIC>")){
 	 	    				String imageUrl = buffer.toString().substring(index, j).trim();
 	 	    				
 	 	    				// In download mode the name becomes a request to the configured url
 	 	    				// with titleid and a size; e.g. a 240x320 view asks for width 225 and
 	 	    				// height 320.
 	 	    				if(AppConfig.getValue("downloadImage").equals("true"))
 	 	    					imageUrl = AppConfig.getValue("url") + imageUrl + "&loc=" + AppConfig.getValue("titleid") + "&width=" + ( viewWidth - 15) + "&height=" + viewHeight;
 	 	    				buffer.delete(index, j);	
 	    				
 	    					try {
  	    					  Picture image = null;
  	 	    				  xPos = 5;  	    					  
 	    					  // Local mode keeps the part before ".png", adds the configured
 	    					  // imageFormat suffix, loads it from /images/ and scales it down to
 	    					  // viewWidth - 15 if it is wider.
 	    					  if(AppConfig.getValue("downloadImage").equals("false") && !owner.laidOut){
 		    					  
 		    					  String imagePath = imageUrl.substring(0, imageUrl.indexOf(".png"));
 		    				
 		    					  imagePath = "/images/" + imagePath + AppConfig.getValue("imageFormat");

 		    					  image = Picture.load(imagePath);
 		    					  
 		    					  if(image.getWidth() > viewWidth - 15){
 		    						  image = image.scaledWidth(viewWidth - 15);
 		    					  }
 		    				}
 	    					else if(AppConfig.getValue("downloadImage").equals("true") && !owner.laidOut){
 		    				
 	    							// The download runs on its own thread, polled every 500 ms for
 	    							// up to 40 rounds, about 20 seconds; on the last round the
 	    							// loader is closed and a failure is counted.
 	    							ImageLoader imageLoader = new ImageLoader(this, imageUrl);
 	    	 	    				Thread loaderThread = new Thread(imageLoader, "ThreadGetter");
 	    	 	    				loaderThread.start();
 	    	 	    				
 	    	 							int count =0;	 	    				
 	    	 	    				
 	    	 	    				while(count < 40){
 	    	 		    				
 	    	 		    				Thread.sleep(500);
 	    	 		    				
 	    	 		    				if( !imageLoader.isLoading())
 	    	 		    				{
 	    	 		    					break;
 	    	 		    				}		    				
 	    	 		    				if(count + 1 == 40 )
 	    	 		    				{
 	    	 		    					imageLoader.close();	    					
 	    	 		    					ImageLoader.incrementFailures();
 	    	 		    				}	    					
 	    	 		    				count++;			    				
 	    	 	    				}
 	    	 	    				
 	    	 	    				image = imageLoader.getImage();
 	    	 	    				
 	    	 	    				// No picture after the wait becomes an exception carrying the
 	    	 	    				// loader's error or a timeout text, so the catch below falls
 	    	 	    				// back to the thumbnail.
 	    	 	    				if(image == null){
 	    	 	    					
 	    	 	    					String str = imageLoader.getError();
 	    	 	    					
 	    	 	    					if(str== null)
 	    	 	    						str = "Downloading Image timed out";
 	    	 	    					
 	    	 	    					throw new Exception(str);
 	    	 	    				}
 	    					}	    			
 	    					
			    		  
 	    					// Once laidOut is set, no picture is added, and the stored picture at
 	    					// imageIndex only supplies the height.
 	    					owner.lines.addElement("@!");
 	    					
 	    					if(!owner.laidOut)
				  			{
 	    						owner.images.addElement(image);
 	    						yPos +=image.getHeight();
				  			}
 	    					else
 	    						yPos+=((Picture)owner.images.elementAt(imageIndex)).getHeight();
				  			
			    						    					
 	    				}catch(Exception e) {
 	    					
 	    					   // The network error dialog appears only while ImageLoader's failure
 	    					   // count equals 1, not once per failed image.
 	    					   if(ImageLoader.getFailureCount() == 1){					    					
				    				String message = "A Network error occured, " +
				    					" No images will be available until it is fixed\n\n Reason: "+e.getMessage();
				    					PopupDialog dialog = new NetworkErrorDialog(owner);
				    					dialog.setLayout(new RegionLayout());
				    					dialog.getDialogStyle().setBgTransparency(0);
				    					
				    					UiTextArea label = new UiTextArea(message, 12, 16);
				    					label.setUIID("LabelNew");
				    					label.setAlignment(1);
				    					dialog.addComponent("Center", label);
				    					dialog.addCommand(new MenuCommand("Ok"));
				    					
				    					int dialogHeight = dialog.getPreferredSize().getHeight();
				    					DisplayManager display = DisplayManager.getInstance();
				    					// Centred the same way as DialogCenterer: half the
				    					// display, less half the dialog, less 40, with left
				    					// clamped to 10.
				    					int top = display.getDisplayHeight()/2 - dialogHeight/2 - 40;
				    					int dialogWidth = dialog.getPreferredSize().getWidth();
				    					int left = display.getDisplayWidth()/2 - dialogWidth/2 - 40;
				    					if(left < 0){
				    						left = 10;
				    					}
				    					dialog.show(top, top, left, left, false, false);
				    		}
 	    					
 	    					// A failed image still gets an "@!" line and, on first layout, the
 	    					// thumbnail picture; an error while doing so is swallowed.
 	    					try{
 	    						
 	    						owner.lines.addElement("@!");
 	    						
 	    						if(!owner.laidOut)
 	    			  			{
				    	        	Picture image = Picture.load("/images/thumbnail.png");
				    	        	owner.images.addElement(image);
				    	        	 yPos +=image.getHeight();
 	    			  			}
 	    						else
 	    							yPos+=((Picture)owner.images.elementAt(imageIndex)).getHeight();

				    	        }
 	    					
				    	      catch(Exception e1){
				    	        	
				    	      }
 	    					
 	    					
 	    				} 		    		
 	    					
 	    				// The "</GRAPHIC>" now sits at index; deleting it, then index-- and break,
 	    				// resume the outer scan at the text after the block.
 	    				buffer.delete(index, index + 10);	
 	    				index--;
 	    				imageIndex++;
 	    				break;
 	    			}
 	    				j++;
 	    			}
 	    			continue;	
 	    		}
        	}
    		
    		char c = buffer.charAt(index);
    		
    		xPos+= currentFont.charWidth(c);
    		
    		// Past viewWidth - 5 the line wraps: back to the last space if one was seen, otherwise
    		// one character earlier. With limit 235, "hello world" overflowing inside "world"
    		// stores "hello", and "world" is measured again on the next line.
    		if(xPos > viewWidth - 5) {
    			
    			if(noSpace == 0) {
    				index=lastSpace - 1;    				
    				noSpace = 1;
    			}
    			else index--;	
    			
    			yPos += currentFont.getHeight();
    			
    			xPos = 5;
    			// isStyled is cleared after each stored line, so the next line gets the "!@"
    			// prefix only if it meets a tag of its own.
    			if(isStyled == 0){
    				owner.lines.addElement(buffer.toString().substring(lineStart, index).trim());
    			}else{
    				owner.lines.addElement("!@" + buffer.toString().substring(lineStart, index).trim());
    				isStyled =0 ;
    			}			
    			lineStart = index; 
    			
    		} else if(buffer.charAt(index) == ' ') {
    			noSpace = 0;
    			lastSpace = index + 1;
    		}	    	
    		
    	}
    	
    	// Whatever follows the last wrap becomes the final line, under the same prefix rule.
    	if(isStyled == 0){
    		
    		owner.lines.addElement(buffer.toString().substring(lineStart, buffer.length()).trim());
    		
	    }else{
	    	owner.lines.addElement("!@" + buffer.toString().substring(lineStart, buffer.length()).trim());
	    }	
    	
    	// Setting laidOut stops later layouts from loading or storing pictures again.
    	owner.laidOut = true;
    	
    	// One more line height is added so the returned height covers the last line.
    	return yPos + currentFont.getHeight();
    }  
    
        

 }
