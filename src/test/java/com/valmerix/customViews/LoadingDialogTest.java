/*
 * Checks LoadingDialog's static show and hide. A second show dismisses the first dialog and puts
 * its own in place. isShowing follows the current dialog. hide closes it without opening another.
 */
package com.valmerix.customViews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void aSecondShowReplacesTheFirstAndHideClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialog.show(activity);
        // getLatestDialog, read right after each show, captures the dialog that show opened.
        Dialog first = ShadowDialog.getLatestDialog();
        LoadingDialog.show(activity, "Loading");
        Dialog second = ShadowDialog.getLatestDialog();

        // The first dialog is no longer showing, so show replaces an open dialog instead of
        // stacking a second one.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(LoadingDialog.isShowing());

        LoadingDialog.hide();
        assertFalse(second.isShowing());
        assertFalse(LoadingDialog.isShowing());
        // The latest dialog is still the second, so hide opened nothing new.
        assertSame(second, ShadowDialog.getLatestDialog());
    }
}
