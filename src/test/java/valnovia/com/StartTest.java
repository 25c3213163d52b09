/*
 * Checks the first screen after a fresh start: a form is shown with an empty email field and the
 * updates check box already ticked.
 */
package valnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Driver;
import unnamed.UiCheckBox;
import unnamed.UiTextField;

public class StartTest {

	@Test
	public void startsOnTheRegistrationForm() throws Exception {
		Driver.start(Driver.JAD, true);
		assertTrue(Driver.form() != null);
		UiTextField email = Driver.find(UiTextField.class, "enter your email");
		assertEquals("", email.getText());
		assertTrue(Driver.find(UiCheckBox.class, "Yes! Email me updates & special offers").isSelected());
	}
}
