/*
 * A Robolectric test checks FormValidator.validate against a plain EditText created in a bare
 * activity.
 */
package com.valmerix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void blankFieldFailsWithTheMessageAsItsErrorAndAFilledOnePasses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText topic = new EditText(activity);
        FormValidator validator = new FormValidator(activity);

        // Whitespace-only text counts as blank, so validate returns false and sets the given
        // message as the field's error.
        topic.setText("   ");
        assertFalse(validator.validate(topic, "Please enter a related topic"));
        assertEquals("Please enter a related topic", topic.getError().toString());

        // A filled field passes and clears the error left by the failed call just before.
        topic.setText("Algebra");
        assertTrue(validator.validate(topic, "Please enter a related topic"));
        assertNull(topic.getError());
    }
}
