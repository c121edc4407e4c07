/*
 * Runs the login-from-saved-token task against the Backend rule's fake user data. A valid token
 * fills the user cache, and the login reports an app version into the server's user record. The
 * task is also run while offline and with a null Activity, then with a bad token, which ends with
 * the saved token emptied. Another user's token then brings premium and subscription state into
 * the cache. The last check shows that neither skipped run reached the server.
 */
package com.valmerix.asynctask;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.gson.JsonObject;
import com.valmerix.Backend;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenLoginTaskTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * A fresh, created Activity for this test instance; the cache wraps it, and the task reads and
     * writes this same cache.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final UserCacheManager cache = new UserCacheManager(activity);

    /**
     * Reads the index-th entry of the server's users array, so assertions see what the task wrote
     * on the server side.
     */
    private JsonObject user(int index) {
        return backend.server.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    @Test
    public void savedTokenBringsTheUsersDataIntoTheCache() throws Exception {
        cache.saveToken("token-asha");
        new TokenLoginTask(activity).execute();
        // The task is not awaited here; the test polls until the user data lands in the cache.
        Backend.await(() -> cache.getUserData() != null);
        assertEquals("Asha Verma", cache.getUserData().getName());
        assertTrue(cache.getUserData().isLoggedIn());
        assertFalse(cache.isPremiumUser());
        // The login wrote "520" as the app version into the first user's server record.
        assertEquals("520", user(0).get("appVersion").getAsString());
    }

    @Test
    public void offlineOrWithoutActivityItIsSkippedAndABadTokenSignsOut() throws Exception {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Keeps the real network info so it can be restored after the offline run.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        cache.saveToken("token-asha");
        // A null active network makes the device look offline for the next run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new TokenLoginTask(activity).execute().get(5, SECONDS);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A run with a null Activity must complete without throwing.
        new TokenLoginTask(null).execute().get(5, SECONDS);
        cache.saveToken("not-a-token");
        new TokenLoginTask(activity).execute().get(5, SECONDS);
        // A token the server does not accept ends with the saved token emptied, which signs the
        // user out.
        Backend.await(() -> cache.getToken().isEmpty());
        cache.saveToken("token-ravi");
        new TokenLoginTask(activity).execute();
        Backend.await(() -> cache.getUserData() != null);
        assertEquals("Ravi Kumar", cache.getUserData().getName());
        // The second account's server data carries an active subscription for course "4" and
        // premium status.
        assertTrue(CommonUtil.Companion.isAlreadySubscribed(cache, "4"));
        assertTrue(cache.isPremiumUser());
        // The first user's record never got an app version, so neither the offline run nor the
        // Activity-less run reached the server.
        assertFalse(user(0).has("appVersion"));
    }
}
