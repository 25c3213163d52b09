package valnovia.com;

import java.io.IOException;

import unnamed.ActionHandler;
import unnamed.AxisLayout;
import unnamed.DisplayManager;
import unnamed.MenuCommand;
import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;
import unnamed.UiButton;
import unnamed.UiCheckBox;
import unnamed.UiEvent;
import unnamed.UiFlowLayout;
import unnamed.UiLabel;
import unnamed.UiTextArea;
import unnamed.UiTextField;

final class EmailSubmitListener implements ActionHandler {
    private final UiTextField emailField;
    private final UiCheckBox affiliateOption;
    private final RegistrationForm midlet;

    EmailSubmitListener(RegistrationForm registrationForm, UiTextField emailField1, UiCheckBox additionalSubscriberCb) {
        midlet = registrationForm;
        emailField = emailField1;
        affiliateOption = additionalSubscriberCb;
    }

    public final void handleAction(UiEvent c) {
    	
        String emailAddr = emailField.getText();
        int startIndex = -1;
        
        String domain;
        int domainLen, emailLength;
        int domainStart;        
        String trim = emailAddr.trim();
        emailLength = trim.length();
            
        boolean valid  = (trim != null) && (emailLength != 0);
            
        if(valid){
            startIndex = trim.indexOf('@'); 
    		valid= ((startIndex != -1)&&(startIndex+1 != emailLength));
	    }
	    if(valid){
	        domain = trim.substring(startIndex + 1, trim.length() );    	                	        
	        domainStart = domain.indexOf('.');
	        domainLen= domain.length();
	        valid= ((domainStart != -1) && (domainStart != 0) && ((domainStart + 1) != domainLen));
	    }
	    
	    if(!valid) return;
	        	        
	    String registerUrl = midlet.registerUrl + emailField.getText().trim();
	    
	    if (affiliateOption.isSelected()) {
            registerUrl = registerUrl + "&al=1";
        }
        
        String registrationResponse = RegistrationForm.fetchUrl(registerUrl);
        if (registrationResponse == null) {
            return;
        }
        if (registrationResponse.startsWith("OK|")) {
			RegistrationForm.saveRegistration(registrationResponse);
			RegistrationForm midlet = this.midlet;

			UiTextArea text = new UiTextArea("It's great to see you again!");
			
			Screen form = new Screen();			
			UiFlowLayout manager = new UiFlowLayout(4);
         	manager.setVerticalAlignment(4);
			
			Picture blueButtonImage = null, greenButtonImage = null, backImage = null;						
			
			try {						
				backImage = Picture.load("/userreg/back_ground.png");
				form.getStyle().setBgImage(backImage);				
								
				blueButtonImage  = Picture.load("/userreg/login_blue.png");
				greenButtonImage = Picture.load("/userreg/login_green.png");						
											
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			form.getStyle().setBackgroundType((byte) 2);
			form.setLayout(manager);
			
			Panel picture = new Panel();    
			picture.setLayout(new AxisLayout(2));			
			
			text.setUIID("User");
    		text.setGrowByContent(true);   			   		
        	text.setEditable(false);
        	text.setFocusable(false);
        	text.getStyle().setAlignment(4);
			
			picture.addComponent(text);
			
			UiTextArea text2 = new UiTextArea("Our records show that your email address was already registered with an active Brightlane account.");						
			text2.setUIID("User");
    		text2.setEditable(false);
        	text2.setGrowByContent(true);
			picture.addComponent(text2);
				
				UiButton button2 = new UiButton(blueButtonImage);    
				button2.setUIID("DemoButton");
				button2.setRolloverIcon(greenButtonImage);
				button2.addActionListener(new OpenScreenListener(midlet));				
				picture.addComponent(button2);				
			form.addComponent(picture);	
			
			
			form.show();
		
		} else if (registrationResponse.startsWith("OK")) {										
			RegistrationForm.saveRegistration(registerUrl);										

			RegistrationForm midlet = this.midlet;

			UiLabel imageNew = null;	        	        	
			Screen form = new Screen();

			UiFlowLayout manager = new UiFlowLayout(4);
			manager.setVerticalAlignment(4);
			
			try {					
			Picture back;		
			back = Picture.load("/userreg/back_ground.png");			
			form.getStyle().setBgImage(back);
			
			imageNew = new UiLabel(Picture.load("/userreg/welcome.png"));							
			
			} catch (IOException e) {
				e.printStackTrace();
			}
						
			imageNew.setUIID("User");	    		
			imageNew.getStyle().setAlignment(4);
			
			form.getStyle().setBackgroundType((byte) 2);				
			form.setLayout(manager);		
			form.addComponent(imageNew);
					
			MenuCommand exit = new MenuCommand("Exit", 1);
			form.addCommand(exit);	
			form.addActionHandler(new QuitListener(midlet));	
			form.show();
			
		}		
        else {
            DisplayManager.getInstance().exitApplication();
        }    
    }
    
}
