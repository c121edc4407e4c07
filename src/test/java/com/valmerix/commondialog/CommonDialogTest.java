/*
 * Checks CommonDialog's two buttons on a set-up Activity. The positive button runs the callback
 * once and dismisses the dialog. The negative button only dismisses. One counter is shared by both
 * dialogs, so the second check also proves the negative button added nothing.
 */
package com.valmerix.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void yesConfirmsThenClosesAndNoOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A mutable counter lets the method reference record calls without capturing a reassigned
        // local.
        AtomicInteger confirmed = new AtomicInteger();

        CommonDialog dialog = new CommonDialog(activity, "Discard?", "Your changes will be lost",
                confirmed::incrementAndGet);
        // The button already exists right after construction, so the constructor has created the
        // dialog.
        dialog.getAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dismissal has taken effect before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed.get());
        assertFalse(dialog.getAlertDialog().isShowing());

        CommonDialog declined = new CommonDialog(activity, "Discard?", "Your changes will be lost",
                confirmed::incrementAndGet);
        declined.getAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The count is still 1 from the first dialog, so the negative button skipped the callback.
        assertEquals(1, confirmed.get());
        assertFalse(declined.getAlertDialog().isShowing());
    }
}
