package valnovia.com;

import java.io.IOException;

import unnamed.bb;
import unnamed.bm;
import unnamed.bp;
import unnamed.bq;
import unnamed.ci;
import unnamed.dt;
import unnamed.du;
import unnamed.ed;

// Lines are stored in owner.pending: "@!" stands for an image line, a "!@" prefix for a line with style tags.
final class RichTextItem extends unnamed.ac {
    private int contentHeight;	 
    private int viewWidth;
    private int viewHeight;
    private ed currentFont;
    private ed normalFont;
    private ed boldFont;
    private ed italicFont;
    private ed boldItalicFont;
    private final FavoritesScreen owner;
    
    public RichTextItem(FavoritesScreen xowner, String source) {	    
    	
    	owner  = xowner;
    	
    	contentHeight = 0;
    	viewWidth=0;
    	viewHeight=0;
    	currentFont=null;
    	normalFont = null;
    	boldFont = null;
    	italicFont = null;
    	
    	boldItalicFont = ed.a(0, 3, 0);	
    	
    	try{
    		
    	a(true);
    	
        d_3().a(ci.a(10, 10, 0));
	    
	    int unSelectedColor  = Integer.parseInt(AppConfig.getValue("unselectedColor")); 
	    d_3().a(unSelectedColor);
	    
	    bb fonts = bb.a("/font.res");
        
	    normalFont = fonts.a_6("normal");        
        boldFont = fonts.a_6("bold");        
        italicFont = fonts.a_6("italic");
        
        owner.footer =bq.a("/images/bullet.png");
		
		} catch(IOException e){
			e.printStackTrace();
		}

    	
    	try{
    		currentFont = normalFont;
    		viewWidth = unnamed.w.a().b_4();
        	viewHeight = unnamed.w.a().c_4();        
	        contentHeight = layoutText(source);
    	
    	}catch(Exception e){
    		bp al = new bp(" Problem in Image ");
    		al.w();    		
    	}
    }

    public final dt a_7() {
    	int sjustment = owner.form.k() - (5 + owner.form.b_13().m() + owner.form.a_27(0).b_5().m());
    	try{
    		if (contentHeight <= sjustment) {
            	contentHeight = sjustment;
            }    		 
    		return new dt(viewWidth, contentHeight);
    		
    	}catch(Exception e){
    		bp al = new bp(" calculate size");
    		al.w();    		
    	}

        return null;
    }

    public final void a(unnamed.d g) {
    try{
    		unnamed.d g1 = g;
	        RichTextItem textitem = this;	        
	        int yPos = 5; int k=0;
	        textitem.currentFont = textitem.normalFont;
	        g1.a(textitem.currentFont);
	        g1.a(0);
	        
	        for(int i=0; i < textitem.owner.pending.size(); i++) {
				if(textitem.owner.pending.elementAt(i).toString().equals("@!")){					
					bq render = (bq)textitem.owner.cachedItems.elementAt(k);
					int xx= textitem.viewWidth/2 - render.a_5()/2 - 2; 
						g1.a(render, xx, yPos);
						yPos+= render.b_2();
						k++;
						continue;
				}
				
				
				if(textitem.owner.pending.elementAt(i).toString().startsWith("!@")) {
						int xPos = 5; int xPos2 = 5;
						int index1 =0, length1;
				    	StringBuffer obj = new StringBuffer((new StringBuffer(textitem.owner.pending.elementAt(i).toString().substring(2))).append(" ").toString());
				    	
				    	
				    	for(int index = 0; index < obj.length(); index++) {
				    		
				    		if(obj.charAt(index) == '<'){
				    			if((index + 3) < obj.length() && 
				    					(obj.toString().substring(index, index + 3)).equals("<i>")) {
				    					textitem.currentFont = textitem.italicFont;
				    		    		g1.a(textitem.currentFont);	
				    		    		obj.delete(index, index + 3);	
				    		    		
				    		    		 index--; continue;
				    			} 	
				    			if((index+ 3) < obj.length() && 
				    					(obj.toString().substring(index, index+ 3)).equals("<b>")) {
				    					textitem.currentFont = textitem.boldFont;
				    		    		g1.a(textitem.currentFont);	
				    		    		obj.delete(index, index + 3);		
				    		    		index--;
				    		    		 continue;
				    			} 	
				    			if((index+ 4) < obj.length() && 
				    					(obj.toString().substring(index, index+ 4)).equals("<bi>")) {
				    					textitem.currentFont = textitem.boldItalicFont;
				    		    		g1.a(textitem.currentFont);			    		    		 
				    		    		obj.delete(index, index + 4);	
				    		    		index--;
				    		    		 continue;
				    			} 
				    			if((index + 4) < obj.length() && 
				    					(obj.toString().substring(index, index + 2)).equals("</")) {
				    					textitem.currentFont = textitem.normalFont;
				    		    		g1.a(textitem.currentFont);	
				    		    		obj.delete(index, index + 4);		
				    		    		index--;
				    		    		 continue;
				    			}
				    		}
				    		
				    		char c = obj.charAt(index);
				    		xPos+= textitem.currentFont.a(c);
				    		
				    		if(obj.charAt(index) == ' ') {
				    			length1 = index;
				    			g1.a(obj.toString().substring(index1, length1), xPos2, yPos);
				    			xPos2 = xPos;
				    			index1 = length1 + 1;
				    		} 		    		
				    	}
				} 
				else if (textitem.owner.pending.elementAt(i).toString().indexOf("<bul>") != -1){					
					g1.a(textitem.owner.footer, 5, yPos + textitem.currentFont.a_2()/4 + 1);
					
					StringBuffer obj = new StringBuffer();
					obj.append(textitem.owner.pending.elementAt(i).toString());
					
					int index = obj.toString().indexOf("<bul>");
					
					obj.delete(index, index + 5);					
					g1.a(obj.toString(), 5 + textitem.owner.footer.a_5(), yPos);
					
				}	
				
				else{
			    	g1.a(textitem.owner.pending.elementAt(i).toString(), 5, yPos);
			
				}
				yPos = yPos + textitem.currentFont.a_2();
							
			}
    	}catch(Exception e){
    		bp al = new bp(" calculate size");
    		al.w();    		
    	}   
	    
    }

    private int layoutText(String source) {
        int yPos = 5;	        
        StringBuffer obj = new StringBuffer(source);
        obj.append(" ");
        int xPos = 5;
        int index1=0, length1=0, isStyled=0, flag = 1;
        
        a_14().a(currentFont);
        
        int k =0;
        
        for(int index = 0; index < obj.length(); index++) {
        	
        	if(obj.charAt(index) == '<') {
        		
        		if((index + 3) < obj.length() && (obj.toString().substring(index, index + 3)).equals("<i>")) {
 	    			
 	    			currentFont = italicFont;		    				
 	    			a_14().a(currentFont);		  
 	    			index+= 3;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} else 	if(
 	    				(index+ 3) < obj.length() &&
 	    				((obj.toString().substring(index, index + 3)).equals("<b>"))) {
 	    			
 	    			currentFont = boldFont;		    				
 	    			a_14().a(currentFont);
 	    			index+= 3;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} else 	if(
 	    				(index+ 4) < obj.length() &&
 	    				((obj.toString().substring(index, index + 4)).equals("<bi>"))) {
 	    			
 	    			currentFont = boldItalicFont;		    				
 	    			a_14().a(currentFont);
 	    			index+= 4;
 	    			index--;
 	    			isStyled =1;
 	    			continue;
 	    		} 	
 	    		else if((index+ 5) < obj.length() &&
 	    				((obj.toString().substring(index, index + 5)).equals("<bul>"))) {
 	    			index+=5;
 	    			index--;
 	    			xPos+=owner.footer.a_5();
 	    			continue;
 	    		}	
 	    		 else if((index + 4) < obj.length() &&
 	    				((obj.toString().substring(index, index + 2)).equals("</"))) {
 	    			index+= 4;
 	    			currentFont = normalFont;
		    		a_14().a(currentFont);	
		    		index--; 
		    		isStyled =1;	 
		    		continue;		    		
 	    		} 	 	
 	    		else if((index + 5) < obj.length() &&
 	    				((obj.toString().substring(index, index + 5)).equals("<br/>"))) {
 	    			obj.delete(index, index + 5);
					if(isStyled == 0){
						owner.pending.addElement(obj.toString().substring(index1, index).trim());
					}else{
						owner.pending.addElement("!@" + obj.toString().substring(index1, index).trim());
						isStyled =0 ;
					}			
					index1 = index;
					xPos = 5;
					yPos += currentFont.a_2();
					index--;
 	    			continue;
 	    		}
 	    		 
 	    		else if((index + 9) < obj.length() &&
				((obj.toString().substring(index, index + 9)).equals("<GRAPHIC>"))) {
 	    			obj.delete(index, index + 9);
 	    			int j = index;

 	    			while(true){

 	    				if(obj.toString().substring(j, j + 10).equals("</GRAPHIC>")){
 	 	    				String imageUrl = obj.toString().substring(index, j).trim();
 	 	    				
 	 	    				if(AppConfig.getValue("downloadImage").equals("true"))
 	 	    					imageUrl = AppConfig.getValue("url") + imageUrl + "&loc=" + AppConfig.getValue("titleid") + "&width=" + ( viewWidth - 15) + "&height=" + viewHeight;
 	 	    				obj.delete(index, j);	
 	    				
 	    					try {
  	    					  bq render = null;
  	 	    				  xPos = 5;  	    					  
 	    					  if(AppConfig.getValue("downloadImage").equals("false") && !owner.loading){
 		    					  
 		    					  String ag = imageUrl.substring(0, imageUrl.indexOf(".png"));
 		    				
 		    					  ag = "/images/" + ag + AppConfig.getValue("imageFormat");

 		    					  render = bq.a(ag);
 		    					  
 		    					  if(render.a_5() > viewWidth - 15){
 		    						  render = render.b(viewWidth - 15);
 		    					  }
 		    				}
 	    					else if(AppConfig.getValue("downloadImage").equals("true") && !owner.loading){
 		    				
 	    							ImageLoader getObject2 = new ImageLoader(this, imageUrl);
 	    	 	    				Thread getobject = new Thread(getObject2, "ThreadGetter");
 	    	 	    				getobject.start();
 	    	 	    				
 	    	 							int count =0;	 	    				
 	    	 	    				
 	    	 	    				while(true && count < 40){
 	    	 		    				
 	    	 		    				Thread.sleep(500);
 	    	 		    				
 	    	 		    				if( !getObject2.isLoading())
 	    	 		    				{
 	    	 		    					break;
 	    	 		    				}		    				
 	    	 		    				if(count + 1 == 40 )
 	    	 		    				{
 	    	 		    					getObject2.close();	    					
 	    	 		    					ImageLoader.incrementFailures();
 	    	 		    				}	    					
 	    	 		    				count++;			    				
 	    	 	    				}
 	    	 	    				
 	    	 	    				render = getObject2.getImage();
 	    	 	    				
 	    	 	    				if(render == null){
 	    	 	    					
 	    	 	    					String str = getObject2.getError();
 	    	 	    					
 	    	 	    					if(str== null)
 	    	 	    						str = "Downloading Image timed out";
 	    	 	    					
 	    	 	    					throw new Exception(str);
 	    	 	    				}
 	    					}	    			
 	    					
			    		  
 	    					owner.pending.addElement("@!");
 	    					
 	    					if(!owner.loading)
				  			{
 	    						owner.cachedItems.addElement(render);
 	    						yPos +=render.b_2();
				  			}
 	    					else
 	    						yPos+=((bq)owner.cachedItems.elementAt(k)).b_2();
				  			
			    						    					
 	    				}catch(Exception e) {
 	    					
 	    					   if(ImageLoader.getFailureCount() == 1){					    					
				    				String mssg = "A Network error occured, " +
				    					" No images will be available until it is fixed\n\n Reason: "+e.getMessage();
				    					bp al = new CenteredCanvasA(owner);
				    					al.a(new bm());
				    					al.g_5().e(0);
				    					
				    					unnamed.aj label = new unnamed.aj(mssg, 12, 16);
				    					label.a_4("LabelNew");
				    					label.p(1);
				    					al.a("Center", label);
				    					al.f(new du("Ok"));
				    					
				    					int dialogWidth = al.d_4().m();
				    					unnamed.w engine = unnamed.w.a();
				    					int x = engine.c_4()/2 - dialogWidth/2 - 40;
				    					int dialogHeight = al.d_4().l();
				    					int y = engine.b_4()/2 - dialogHeight/2 - 40;
				    					if(y < 0){
				    						y = 10;
				    					}
				    					al.a(x, x, y, y, false, false);
				    		}
 	    					
 	    					try{
 	    						
 	    						owner.pending.addElement("@!");
 	    						
 	    						if(!owner.loading)
 	    			  			{
				    	        	bq render = bq.a("/images/thumbnail.png");
				    	        	owner.cachedItems.addElement(render);
				    	        	 yPos +=render.b_2();
 	    			  			}
 	    						else
 	    							yPos+=((bq)owner.cachedItems.elementAt(k)).b_2();

				    	        }
 	    					
				    	      catch(Exception e1){
				    	        	
				    	      }
 	    					
 	    					
 	    				} 		    		
 	    					
 	    				obj.delete(index, index + 10);	
 	    				index--;
 	    				k++;
 	    				break;
 	    			}
 	    				j++;
 	    			}
 	    			continue;	
 	    		}
        	}
    		
    		char c = obj.charAt(index);
    		
    		xPos+= currentFont.a(c);
    		
    		if(xPos > viewWidth - 5) {
    			
    			if(flag == 0) {
    				index=length1 - 1;    				
    				flag = 1;
    			}
    			else index--;	
    			
    			yPos += currentFont.a_2();
    			
    			xPos = 5;
    			if(isStyled == 0){
    				owner.pending.addElement(obj.toString().substring(index1, index).trim());
    			}else{
    				owner.pending.addElement("!@" + obj.toString().substring(index1, index).trim());
    				isStyled =0 ;
    			}			
    			index1 = index; 
    			
    		} else if(obj.charAt(index) == ' ') {
    			flag = 0;
    			length1 = index + 1;
    		}	    	
    		
    	}
    	
    	if(isStyled == 0){
    		
    		owner.pending.addElement(obj.toString().substring(index1, obj.length()).trim());
    		
	    }else{
	    	owner.pending.addElement("!@" + obj.toString().substring(index1, obj.length()).trim());
	    }	
    	
    	owner.loading = true;
    	
    	return yPos + currentFont.a_2();
    }  
    
        

 }
