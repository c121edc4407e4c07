/*
 * Drives the sign-in screens under Robolectric against the Backend rule, whose "otps" object maps
 * a phone number to the code the server accepts. Tests seed or read that object, click real views,
 * and follow each screen to the one it starts with next. Sign-in results are checked through
 * UserCacheManager and CommonUtil.isUserLoggedIn. The account-chooser test feeds an activity
 * result in by hand, and the failed-OTP test works through the bottom sheet the screen shows.
 */
package com.valmerix.signin_signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.signin_signup.ui.LoginOtpActivity;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.valmerix.R;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.home.HomeActivity;
import com.valmerix.signin_signup.ui.LoginActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Country code plus ten digits. otpScreen stores its code under this exact key and passes the
     * same string to the OTP screen.
     */
    private static final String PHONE = "+919876543210";

    @Rule
    public Backend backend = new Backend();

    /**
     * Read anew on each call, so every assertion sees the codes the backend holds at that moment.
     */
    private JsonObject otps() {
        return backend.server.data().getAsJsonObject("otps");
    }

    /** Waits for the screen to start another and starts that one. */
    private static Activity next(Activity screen) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so the wait only peeks. Calling next twice
        // on one screen therefore waits for a second start.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return LaunchApp.start(shadowOf(screen).getNextStartedActivity());
    }

    private OTPInputActivity otpScreen(String otp) {
        otps().addProperty(PHONE, otp);
        // Seeds the accepted code first, then opens the OTP screen for PHONE directly, skipping
        // the login and phone screens.
        return (OTPInputActivity) LaunchApp.start(new Intent(LaunchApp.context(), OTPInputActivity.class).putExtra("phone", PHONE));
    }

    @Test
    public void aNewUserSignsInWithPhoneAndOtpAndTheAppKnowsThem() throws Exception {
        Activity login = LaunchApp.launch(null);
        login.findViewById(R.id.btnPhoneLogin).performClick();
        Activity phone = next(login);
        CountryCodePicker picker = phone.findViewById(R.id.countryCodePicker);
        // The input's first filter caps its length by country: 20 for code 1 and 10 for code 91.
        picker.setCountryForPhoneCode(1);
        assertEquals(20, ((InputFilter.LengthFilter) ((EditText) phone.findViewById(R.id.phoneInput)).getFilters()[0]).getMax());
        picker.setCountryForPhoneCode(91);
        assertEquals(10, ((InputFilter.LengthFilter) ((EditText) phone.findViewById(R.id.phoneInput)).getFilters()[0]).getMax());
        ((EditText) phone.findViewById(R.id.phoneInput)).setText("98765");
        // Five digits leave the continue button grey. Clicking it then sets an error on the input
        // without opening any dialog.
        assertEquals(R.drawable.btn_common_rounded_corner_grey_4, shadowOf(phone.findViewById(R.id.btnContinue).getBackground()).getCreatedFromResId());
        phone.findViewById(R.id.btnContinue).performClick();
        assertNotNull(((EditText) phone.findViewById(R.id.phoneInput)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        ((EditText) phone.findViewById(R.id.phoneInput)).setText("9876543210");
        // With ten digits the button turns blue, and a click moves on to the OTP screen.
        assertEquals(R.drawable.btn_common_rounded_corner_blue_4, shadowOf(phone.findViewById(R.id.btnContinue).getBackground()).getCreatedFromResId());
        phone.findViewById(R.id.btnContinue).performClick();
        Activity otp = next(phone);
        ((EditText) otp.findViewById(R.id.otpInput)).setText(otps().get(PHONE).getAsString());
        otp.findViewById(R.id.btnVerify).performClick();
        // Verification opens HomeActivity, and the cache then holds the user the backend returned.
        // The code is removed from the store once it is verified.
        assertEquals(HomeActivity.class, next(otp).getClass());
        UserCacheManager cache = new UserCacheManager(otp);
        assertEquals("Asha Verma", cache.getUserData().getName());
        assertTrue(CommonUtil.Companion.isUserLoggedIn(null, cache, otp));
        assertFalse(otps().has(PHONE));
    }

    @Test
    public void aNewNumberIsSignedUpAndItsLearnTabLoads() throws Exception {
        // The code is seeded after the screen opens, because only the verify click needs it.
        OTPInputActivity screen = (OTPInputActivity) LaunchApp.start(new Intent(LaunchApp.context(), OTPInputActivity.class).putExtra("phone", "+15550001111"));
        otps().addProperty("+15550001111", "1234");
        ((EditText) screen.findViewById(R.id.otpInput)).setText("1234");
        screen.findViewById(R.id.btnVerify).performClick();
        HomeActivity home = (HomeActivity) next(screen);
        // The learn tab is the first fragment of HomeActivity and fills its LiveData
        // asynchronously, hence the wait before counting categories.
        LearnFragmentNew learn = (LearnFragmentNew) home.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> learn.getViewModel().getLearnTab().getValue() != null);
        assertEquals(2, learn.getViewModel().getLearnTab().getValue().getCategories().size());
        // The refer-and-earn sheet's "You both get ..." reads what a referral earns.
        assertEquals("₹50", androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("converted_earn_emoney", ""));
    }

    @Test
    public void aWrongOtpSignsNobodyInAndSignInIsAskedFor() throws Exception {
        // The stored code is 4321 but 1234 is typed, so verification fails and the error label
        // must show "Invalid OTP".
        OTPInputActivity screen = otpScreen("4321");
        ((EditText) screen.findViewById(R.id.otpInput)).setText("1234");
        screen.findViewById(R.id.btnVerify).performClick();
        TextView error = screen.findViewById(R.id.tvOtpError);
        Backend.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", error.getText().toString());
        UserCacheManager cache = new UserCacheManager(screen);
        assertEquals("", cache.getToken());
        // The failed verify starts nothing. The later isUserLoggedIn check, made with an empty
        // token, is what starts LoginActivity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(CommonUtil.Companion.isUserLoggedIn(null, cache, screen));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpCanBeSentAgainOnlyAfterTheCountdown() throws Exception {
        OTPInputActivity screen = otpScreen("4321");
        // After 29 seconds the timer reads one second left. One more second swaps the timer for
        // the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.VISIBLE, screen.timerLayout.getVisibility());
        assertEquals(View.GONE, screen.resendLayout.getVisibility());
        assertEquals("Resend OTP in 00:01", ((TextView) screen.findViewById(R.id.tvTimer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.timerLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resendLayout.getVisibility());

        // Clearing the code first lets the final assertion show that resend asked the backend for
        // a new one.
        otps().remove(PHONE);
        screen.findViewById(R.id.tvResend).performClick();
        Backend.await(() -> screen.timerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.resendLayout.getVisibility());
        assertTrue(otps().has(PHONE));
    }

    @Test
    public void aGoogleAccountWhoseTokenVerifiesIsSignedIn() throws Exception {
        Activity login = LaunchApp.launch(null);
        login.findViewById(R.id.btnGoogleLogin).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        // A JSON id token whose aud is the app's web client id. The test then expects HomeActivity
        // and the token's name in the cache.
        String token = "{\"sub\":\"g-7\",\"name\":\"Neha Singh\",\"aud\":\"" + login.getString(R.string.default_web_client_id) + "\"}";
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("idToken", token));
        // Started intents without a component are consumed and skipped, so the wait ends at the
        // first explicit intent, which must name HomeActivity.
        Backend.await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(login).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Neha Singh", new UserCacheManager(login).getUserData().getName());
    }

    @Test
    public void anOtpThatCannotBeSentOffersSigningInWithEmail() throws Exception {
        LoginOtpActivity screen = (LoginOtpActivity) LaunchApp.start(new Intent(LaunchApp.context(), LoginOtpActivity.class));
        // An empty number cannot be sent, and that brings up a bottom sheet. Clicking the first
        // child of the sheet's content dismisses it and finishes the screen.
        screen.requestOtp("");
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(screen.isFinishing());
    }
}
