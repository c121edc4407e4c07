/*
 * A Robolectric test checks that ShareHelper.share starts a chooser wrapping an ACTION_SEND
 * intent. The text of that intent must end with a details link for the app's own package plus the
 * stored referral code.
 */
package com.valmerix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.preference.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void inviteIsSharedThroughAChooserWithTheUsersReferralCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The referral code comes from default shared preferences under user_coupon_code; apply()
        // updates the in-memory values at once, so share sees it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("user_coupon_code", "AB12").apply();

        ShareHelper.share(0, activity, FirebaseAnalytics.getInstance(activity), "");

        // Taking the intent from the shadow confirms that share started exactly this chooser; the
        // real share intent is nested in it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + activity.getPackageName() + "&referrer=AB12"));
    }
}
