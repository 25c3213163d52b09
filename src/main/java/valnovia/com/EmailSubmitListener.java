/*
 * Handles submission of the registration email. It checks the address shape, adds the address and
 * the updates choice to the form's registration URL and fetches it. It then branches on the
 * response prefix. An "OK|" response stores the response and offers a login button, another "OK"
 * response stores the request URL and shows a welcome screen with Exit, and anything else exits
 * the application.
 */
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
    private final UiCheckBox updatesCheckBox;
    private final RegistrationForm registration;

    EmailSubmitListener(RegistrationForm registration, UiTextField emailField, UiCheckBox updatesCheckBox) {
        this.registration = registration;
        this.emailField = emailField;
        this.updatesCheckBox = updatesCheckBox;
    }

    public final void handleAction(UiEvent event) {
    	
        String emailAddr = emailField.getText();
        int startIndex = -1;
        
        String domain;
        int domainLen, emailLength;
        int domainStart;        
        String trim = emailAddr.trim();
        emailLength = trim.length();
            
        // A blank or whitespace-only address fails at once, before any '@' search.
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
	    
	    // An invalid address returns silently, with no message and no request.
	    if(!valid) return;
	        	        
	    // The trimmed address is appended unchanged to the form's registerUrl prefix.
	    String registerUrl = registration.registerUrl + emailField.getText().trim();
	    
	    // Ticking the updates box adds al=1 to the request.
	    if (updatesCheckBox.isSelected()) {
            registerUrl = registerUrl + "&al=1";
        }
        
        String registrationResponse = RegistrationForm.fetchUrl(registerUrl);
        // A null response ends the handler without changing the screen.
        if (registrationResponse == null) {
            return;
        }
        // This check has to come before the plain "OK" test, because every "OK|" response also
        // starts with "OK"; this branch shows the already-registered screen.
        if (registrationResponse.startsWith("OK|")) {
			// The whole server response is saved here, whereas the new-registration branch saves
			// the request URL.
			RegistrationForm.saveRegistration(registrationResponse);
			UiTextArea text = new UiTextArea("It's great to see you again!");
			
			Screen form = new Screen();			
			UiFlowLayout layout = new UiFlowLayout(4);
         	layout.setVerticalAlignment(4);
			
			// If one load throws, the pictures after it stay null and the screen is still built
			// with whatever loaded.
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
			form.setLayout(layout);
			
			Panel content = new Panel();    
			content.setLayout(new AxisLayout(2));			
			
			text.setUIID("User");
    		text.setGrowByContent(true);   			   		
        	text.setEditable(false);
        	text.setFocusable(false);
        	text.getStyle().setAlignment(4);
			
			content.addComponent(text);
			
			UiTextArea text2 = new UiTextArea("Our records show that your email address was already registered with an active Brightlane account.");						
			text2.setUIID("User");
    		text2.setEditable(false);
        	text2.setGrowByContent(true);
			content.addComponent(text2);
				
				UiButton loginButton = new UiButton(blueButtonImage);    
				loginButton.setUIID("DemoButton");
				loginButton.setRolloverIcon(greenButtonImage);
				// The login button goes to the browser's current content id through
				// OpenScreenListener.
				loginButton.addActionListener(new OpenScreenListener(registration));				
				content.addComponent(loginButton);				
			form.addComponent(content);	
			
			
			form.show();
		
		} else if (registrationResponse.startsWith("OK")) {										
			RegistrationForm.saveRegistration(registerUrl);										

			UiLabel welcomeLabel = null;	        	        	
			Screen form = new Screen();

			UiFlowLayout layout = new UiFlowLayout(4);
			layout.setVerticalAlignment(4);
			
			try {					
			Picture backImage = Picture.load("/userreg/back_ground.png");			
			form.getStyle().setBgImage(backImage);
			
			welcomeLabel = new UiLabel(Picture.load("/userreg/welcome.png"));							
			
			} catch (IOException e) {
				e.printStackTrace();
			}
						
			welcomeLabel.setUIID("User");	    		
			welcomeLabel.getStyle().setAlignment(4);
			
			form.getStyle().setBackgroundType((byte) 2);				
			form.setLayout(layout);		
			form.addComponent(welcomeLabel);
					
			// Id 1 is the command id QuitListener acts on, so choosing Exit ends the application.
			MenuCommand exit = new MenuCommand("Exit", 1);
			form.addCommand(exit);	
			form.addActionHandler(new QuitListener(registration));	
			form.show();
			
		}		
        else {
            // A response that does not start with "OK" closes the application outright.
            DisplayManager.getInstance().exitApplication();
        }    
    }
    
}
