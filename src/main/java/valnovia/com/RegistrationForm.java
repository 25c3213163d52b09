/*
 * Checks on construction whether the user has registered and either moves the browser on or shows
 * a sign-up screen. Registration state lives in a record store named "registration": isRegistered
 * reads it into savedRegistration, which the constructor then inspects, so that call must come
 * first. A saved value that does not start with "OK|" is a request URL; it is sent again through
 * fetchUrl, and an "OK|" reply replaces it with "OK|" through saveRegistration. The sign-up screen
 * hands its text field, check box and this instance to separate listener objects for submit, skip
 * and terms.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.UiActionEvent;
import unnamed.UiActionListener;
import unnamed.UiBoxLayout;
import unnamed.UiButton;
import unnamed.UiCheckBox;
import unnamed.UiContainer;
import unnamed.UiEventListener;
import unnamed.UiFlowLayout;
import unnamed.UiForm;
import unnamed.UiGridLayout;
import unnamed.UiImage;
import unnamed.UiLabel;
import unnamed.UiResources;
import unnamed.UiTextField;
import unnamed.UiThemeManager;
import unnamed.UiView;

public final class RegistrationForm implements UiActionListener, UiEventListener
{
    UiView view;
    ContentCanvas termsView;
    ContentBrowser browser;
    /**
     * Built once from three configuration values and ends with an empty uem parameter, so any text
     * appended to this string becomes that parameter's value.
     */
    String registerUrl = "http://apps.vendor.example/reguser/regv2.mobi?aid=" + AppConfig.getValue("aid") + "&pid=" + AppConfig.getValue("pid") + "&sid=" + AppConfig.getValue("sid") + "&uem=";

    /**
     * Set by isRegistered to the last record read and stays null until then; it holds either the
     * "OK|" marker or a request URL to send again.
     */
    private String savedRegistration = null;

    String termsUrl = "http://apps.vendor.example/reguser/termsandprivacy.html";

    RegistrationForm(ContentBrowser browser)
    {
        this.browser = browser;

        UiResources resources = null;
        try {
            resources = UiResources.open("/Theme.res");
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Applies the first theme named in the resource file to every component created
        // afterwards, so it runs before the sign-up screen is built.
        UiThemeManager.getInstance().setThemeProps(resources.getTheme(resources.getThemeResourceNames()[0]));

        // isRegistered must run before savedRegistration is read, because it is the only place
        // that fills that field.
        if (!isRegistered()) {
            showRegistrationForm();
        }
        else if (!savedRegistration.startsWith("OK|")) {
            // The saved record is a request URL that is retried
            String response;
            // A null result means the request threw; a reply without the "OK|" prefix counts as
            // refused; either way the user gets the form again.
            if ((response = fetchUrl(savedRegistration)) == null || !response.startsWith("OK|")) {
                showRegistrationForm();
            }
            else {
                // The URL is replaced by the marker, so later starts take the last branch and send
                // no request.
                saveRegistration("OK|");
                browser.navigate(ContentBrowser.currentId, true);
            }
        } else {
            browser.navigate(ContentBrowser.currentId, true);
        }
    }

    /**
     * Does nothing; every button on the screen gets its own listener object instead.
     */
    public final void actionPerformed(UiActionEvent event) {}

    public final void showRegistrationForm()
    {
        UiImage backgroundImage = null; UiImage termsLinkImage = null; UiImage termsLinkFocusImage = null; UiImage logoImage = null; UiImage setupImage = null; UiImage skipImage = null; UiImage skipFocusImage = null; UiImage submitImage = null; UiImage submitFocusImage = null;
         try
        {
            backgroundImage = UiImage.createImage("/userreg/back_ground.png");
            termsLinkImage = UiImage.createImage("/userreg/tclink.png");
            termsLinkFocusImage = UiImage.createImage("/userreg/tclink_focus.png");
            logoImage = UiImage.createImage("/userreg/mobilogo.png");
            setupImage = UiImage.createImage("/userreg/setup.png");
            skipImage = UiImage.createImage("/userreg/skip_blue.png");
            skipFocusImage = UiImage.createImage("/userreg/skip_green.png");
            submitImage = UiImage.createImage("/userreg/submit_blue.png");
            submitFocusImage = UiImage.createImage("/userreg/submit_green.png");
        }
        catch (Exception e) {
        }

        UiForm screen = new UiForm();

        UiFlowLayout formLayout = new UiFlowLayout(4);
        formLayout.setVerticalAlignment(4);
        screen.getStyle().setBgImage(backgroundImage);
        screen.getStyle().setBackgroundType((byte)2);
        screen.setLayout(formLayout);

        UiContainer content = new UiContainer();
        content.setLayout(new UiBoxLayout(2));

        UiLabel logoLabel = new UiLabel(logoImage);
        logoLabel.setUIID("User");
        logoLabel.getStyle().setAlignment(4);
        content.addComponent(logoLabel);

        UiLabel setupLabel = new UiLabel(setupImage);
        setupLabel.setUIID("User");
        setupLabel.getStyle().setAlignment(4);
        content.addComponent(setupLabel);

        final UiTextField emailField = new UiTextField();
        emailField.setHint("enter your email");

        emailField.setSingleLine(true);
        content.addComponent(emailField);

        final UiCheckBox updatesCheckBox = new UiCheckBox("Yes! Email me updates & special offers");
        updatesCheckBox.setSelected(true);

        // 8421504 is 0x808080 (grey) and 16711680 is 0xFF0000 (red) in RGB.
        updatesCheckBox.getUnselectedStyle().setFgColor(8421504);
        updatesCheckBox.getSelectedStyle().setFgColor(16711680);
        updatesCheckBox.getSelectedStyle().setBgTransparency(0);
        updatesCheckBox.getUnselectedStyle().setBgTransparency(0);
        updatesCheckBox.getPressedStyle().setBgTransparency(0);
        content.addComponent(updatesCheckBox);

        UiContainer buttonRow = new UiContainer();
        // With ShowSkip set to "true", the row is a one-by-two grid holding submit and skip; with
        // any other value it holds only submit.
        if (AppConfig.getValue("ShowSkip").equals("true"))
            buttonRow.setLayout(new UiGridLayout(1, 2));
        else {
            buttonRow.setLayout(new UiFlowLayout(4));
        }
        UiButton submitButton = new UiButton(submitImage);
        submitButton.setUIID("DemoButton");
        submitButton.setRolloverIcon(submitFocusImage);
        // The listener receives the field and the check box so it can read their values when
        // submit is pressed, not when the screen is built.
        submitButton.addActionListener(new EmailSubmitListener(this, emailField, updatesCheckBox));

        // The skip button is always built, but it is only added to the row under the same ShowSkip
        // test as the layout.
        UiButton skipButton = new UiButton(skipImage);
        skipButton.setUIID("DemoButton");
        skipButton.setRolloverIcon(skipFocusImage);
        skipButton.addActionListener(new ShowStartListener(this));
        buttonRow.addComponent(submitButton);

        if (AppConfig.getValue("ShowSkip").equals("true")) {
            buttonRow.addComponent(skipButton);
        }
        content.addComponent(buttonRow);

        UiButton termsButton = new UiButton(termsLinkImage);
        termsButton.setUIID("DemoButton");
        termsButton.setRolloverIcon(termsLinkFocusImage);
        termsButton.addActionListener(new TermsLinkListener(this));

        content.addComponent(termsButton);

        screen.addComponent(content);
        screen.show();
    }

    /**
     * Returns the whole response body as a string, or null if opening, reading or closing throws
     * any exception.
     */
    public static String fetchUrl(String url)
    {
        StringBuffer response = new StringBuffer();
        try
        {
            HttpConnection connection = (HttpConnection)Connector.open(url);

            InputStream input = connection.openInputStream();

            connection.getLength();

            int read;

            // Each byte becomes one char, so bytes above 127 map to chars 128 to 255 instead of
            // being decoded as multibyte text.
            while ((read = input.read()) != -1) {
                response.append((char)read);
            }

            input.close();
            connection.close();
            return response.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Opens the store, creating it when absent; any record at all counts as registered, and a
     * store exception leaves the result false.
     */
    private boolean isRegistered()
    {
        boolean registered = false;
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("registration", true);
            if (store.getNumRecords() > 0) {
                RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
                while (enumeration.hasNextElement())
                    savedRegistration = new String(enumeration.nextRecord());
                registered = true;
            }
        }
        catch (RecordStoreException e) {
            e.printStackTrace();
        }
        finally {
            // The store is closed even when reading failed; closing errors are only printed.
            try {
                if (store != null)
                    store.closeRecordStore();
            }
            catch (RecordStoreNotOpenException e) {
                e.printStackTrace();
            }
            catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
        return registered;
    }

    /**
     * Keeps at most one record: the first record the enumeration returns is deleted before the new
     * value is added.
     */
    public static void saveRegistration(String value)
    {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("registration", true);
            // Only one record is kept: replace the existing one
            if (store.getNumRecords() > 0) {
                RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
                store.deleteRecord(enumeration.nextRecordId());
            }
            // getBytes uses the platform default encoding, and isRegistered decodes with the same
            // default.
            store.addRecord(value.getBytes(), 0, value.getBytes().length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (store != null)
                    store.closeRecordStore();
            }
            catch (RecordStoreNotOpenException e) {
                e.printStackTrace();
            }
            catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
    }
}
