/*
 * Checks the Google sign-in task under Robolectric against the Backend rule. The token is a plain
 * JSON string of claims. When its aud matches the app's default_web_client_id, the account is
 * stored in UserCacheManager and later loads can use it. The same token with any other audience is
 * refused with the generic error toast.
 */
package com.valmerix.asynctask;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.fragment.LearnViewModel;
import com.valmerix.util.UserCacheManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleAuthTaskTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aVerifiedTokenSignsTheAccountInAndAnotherIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The audience is taken from the app's own resource, so the token matches whatever client
        // id this build carries.
        String audience = activity.getString(R.string.default_web_client_id);
        String token = "{\"sub\":\"g-7\",\"email\":\"neha@example.com\",\"name\":\"Neha Singh\",\"aud\":\"" + audience + "\"}";
        new GoogleAuthTask(activity, token).execute().get(5, SECONDS);
        // Results are posted back to the main thread, so the looper is idled before the cache is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        UserCacheManager cache = new UserCacheManager(activity);
        assertEquals(token, cache.getToken());
        assertEquals("Neha Singh", cache.getUserData().getName());
        // Loading the learn data and waiting for the converted earnings preference shows the
        // stored sign-in works for later backend calls.
        LearnViewModel learn = new LearnViewModel(activity.getApplication());
        learn.load(activity);
        Backend.await(() -> learn.getLearnTab().getValue() != null);
        Backend.await(() -> "₹50".equals(androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getString("converted_earn_emoney", null)));

        // Only the aud value is swapped and every other claim stays the same, so the refusal comes
        // from the audience check alone.
        new GoogleAuthTask(activity, token.replace(audience, "another-app")).execute().get(5, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
