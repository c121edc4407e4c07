/*
 * Drives the refer-and-earn flow under Robolectric against the Backend rule's server. One test
 * calls the coupon-code endpoint directly through RestClient and waits for CouponCallback to store
 * the code in default shared preferences. It then fires ActivityClickListener cases on a bare
 * fragment and on a dialog to check the share intent and the dismissal. The other test seeds the
 * stored code, launches the home screen and opens ReferEarnBottomSheet from the sidebar's share
 * entry. It checks the sheet's labels, the clipboard copy, and that both invite buttons start a
 * chooser with the same text.
 */
package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.valmerix.LaunchApp;
import com.valmerix.home.HomeActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import com.valmerix.Backend;
import com.valmerix.activity.ActivityClickListener;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theUsersCodeIsFetchedAndKeptThenSharedToWhatsAppAndTheReferDialogCloses() throws Exception {
        // commitNow attaches the empty, view-less Fragment at once, so it is already added to a
        // live activity when the callback and the click listener receive it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment sheet = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(sheet, "Refer").commitNow();
        CommonParams params = new CommonParams(new CommonParams.Builder().add("token-asha", "token").add("YOUR_API_KEY", "apiKey"));
        RestClient.getApiService().getUserSpecificCouponCode(params.getMap()).enqueue(new CouponCallback(sheet, activity, params.toString()));
        // The enqueued call finishes asynchronously, so the test waits until the preference key
        // exists before it reads the value; reading earlier could return the empty default.
        Backend.await(() -> PreferenceManager.getDefaultSharedPreferences(activity).contains("user_coupon_code"));
        assertEquals("ASHA101", PreferenceManager.getDefaultSharedPreferences(activity).getString("user_coupon_code", ""));

        // Runs the listener's case 8 against the fragment and reads the intent it started from the
        // activity's shadow; the shared text can only hold the code because the preference write
        // above has already finished.
        new ActivityClickListener(sheet, 8).onClick(new View(activity));
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA101"));

        Dialog dialog = new Dialog(activity);
        dialog.show();
        // Case 11 against a dialog that is showing must leave that dialog dismissed.
        new ActivityClickListener(dialog, 11).onClick(new View(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSidebarShareOpensTheSheetWithTheReferralsLeftAndItsInviteCarriesTheCode() throws Exception {
        // The code is stored before launch; apply() updates the in-memory preferences at once, so
        // the launched screens read it without waiting for the disk write.
        PreferenceManager.getDefaultSharedPreferences(LaunchApp.context()).edit()
                .putString("user_coupon_code", "ASHA101").apply();
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        // Waits until the launch has stored total_emoney, so the sheet opened below is not built
        // before that value exists.
        Backend.await(() -> PreferenceManager.getDefaultSharedPreferences(home).contains("total_emoney"));
        home.getBinding().sbMore.tvMenuShare.performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentByTag can
        // return the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        ReferEarnBottomSheet sheet = (ReferEarnBottomSheet) home.getSupportFragmentManager().findFragmentByTag("ReferEarn");
        assertEquals("8", sheet.binding.inYourReferral.tvTotalFreeValue.getText().toString());
        assertEquals("You both get ₹50 as Studyhub Money", sheet.binding.tvYouBothGet.getText().toString());
        assertEquals("ASHA101", sheet.binding.inShareCode.tvShareCodeValue.getText().toString());
        sheet.binding.inShareCode.tvCopyCode.performClick();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals("ASHA101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheet.binding.tvReferInvite.performClick();
        assertTrue(sheet.getShowPending());
        // The invite is wrapped in a chooser, so its text sits in the started intent's
        // EXTRA_INTENT; the text must end with the referrer parameter built from the stored code.
        Intent invite = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=ASHA101"));
        sheet.binding.ivReferFriend.performClick();
        // The second button must produce exactly the same invite text as the first; the first
        // intent was already popped, so this reads the next start.
        assertEquals(invite.getStringExtra(Intent.EXTRA_TEXT), shadowOf(home).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
