package valnovia.com;

import java.io.IOException;

import unnamed.bf;
import unnamed.bl;
import unnamed.bq;
import unnamed.bs;
import unnamed.bu;
import unnamed.by;
import unnamed.ch;
import unnamed.dg;
import unnamed.du;

final class EmailSubmitListener implements unnamed.ao {
    private final bs emailField;
    private final dg affiliateOption;
    private final RegistrationForm midlet;

    EmailSubmitListener(RegistrationForm registrationForm, bs emailField1, dg additionalSubscriberCb) {
        midlet = registrationForm;
        emailField = emailField1;
        affiliateOption = additionalSubscriberCb;
    }

    public final void a(unnamed.ab c) {
    	
        String emailAddr = emailField.d_4();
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
	        	        
	    String registerUrl = midlet.registerUrl + emailField.d_4().trim();
	    
	    if (affiliateOption.y()) {
            registerUrl = registerUrl + "&al=1";
        }
        
        String registrationResponse = RegistrationForm.fetchUrl(registerUrl);
        if (registrationResponse == null) {
            return;
        }
        if (registrationResponse.startsWith("OK|")) {
			RegistrationForm.saveRegistration(registrationResponse);
			RegistrationForm midlet = this.midlet;

			unnamed.aj text = new unnamed.aj("It's great to see you again!");
			
			bl form = new bl();			
			by manager = new by(4);
         	manager.a(4);
			
			bq blueButtonImage = null, greenButtonImage = null, backImage = null;						
			
			try {						
				backImage = bq.a("/userreg/back_ground.png");
				form.a_14().a(backImage);				
								
				blueButtonImage  = bq.a("/userreg/login_blue.png");
				greenButtonImage = bq.a("/userreg/login_green.png");						
											
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			form.a_14().a((byte) 2);
			form.a(manager);
			
			unnamed.j picture = new unnamed.j();    
			picture.a(new bu(2));			
			
			text.a_4("User");
    		text.d(true);   			   		
        	text.b(false);
        	text.l(false);
        	text.a_14().b(4);
			
			picture.a_20(text);
			
			unnamed.aj text2 = new unnamed.aj("Our records show that your email address was already registered with an active Brightlane account.");						
			text2.a_4("User");
    		text2.b(false);
        	text2.d(true);
			picture.a_20(text2);
				
				ch button2 = new ch(blueButtonImage);    
				button2.a_4("DemoButton");
				button2.b(greenButtonImage);
				button2.a(new OpenScreenListener(midlet));				
				picture.a_20(button2);				
			form.a_20(picture);	
			
			
			form.w();
		
		} else if (registrationResponse.startsWith("OK")) {										
			RegistrationForm.saveRegistration(registerUrl);										

			RegistrationForm midlet = this.midlet;

			bf imageNew = null;	        	        	
			bl form = new bl();

			by manager = new by(4);
			manager.a(4);
			
			try {					
			bq back;		
			back = bq.a("/userreg/back_ground.png");			
			form.a_14().a(back);
			
			imageNew = new bf(bq.a("/userreg/welcome.png"));							
			
			} catch (IOException e) {
				e.printStackTrace();
			}
						
			imageNew.a_4("User");	    		
			imageNew.a_14().b(4);
			
			form.a_14().a((byte) 2);				
			form.a(manager);		
			form.a_20(imageNew);
					
			du exit = new du("Exit", 1);
			form.f(exit);	
			form.a(new QuitListener(midlet));	
			form.w();
			
		}		
        else {
            unnamed.w.a().f_3();
        }    
    }
    
}
