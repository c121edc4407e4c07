/*
 * Runs the update check under Robolectric against the Backend rule's fake server and reads the
 * outcome back from default shared preferences: update_found, update_version, force_update and
 * forceUpdateResponse. Each test edits the server's release data before a check runs. The first
 * two tests let LaunchApp.launch start the check and drive the dialog that then appears. The third
 * calls the task directly through check to cover the forced case, the not-newer case and the
 * failed-call case.
 */
package com.valmerix.asynctask;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.google.gson.JsonObject;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTaskTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The application's default preferences, where the check records its outcome, so assertions
     * need no reference to an Activity.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Builds a bare, created Activity, then blocks on get for up to five seconds so the
     * preferences are written before the next assertion; a timeout throws and fails the test.
     */
    private void check() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new AppUpdateCheckTask(activity).execute().get(5, SECONDS);
    }

    @Test
    public void theHomeScreenStartsTheCheckThatRecordsANewerRelease() throws Exception {
        LaunchApp.launch();
        // The launch starts the check asynchronously, so the test waits for the found flag before
        // it reads the other keys.
        Backend.await(() -> prefs.getBoolean("update_found", false));
        // With the server data left unedited, version 530 is recorded and the update is not
        // forced.
        assertEquals(530, prefs.getInt("update_version", 0));
        assertFalse(prefs.getBoolean("force_update", true));
        assertTrue(prefs.getString("forceUpdateResponse", "").contains("530"));
    }

    @Test
    public void homeOffersWhatThisStartsCheckFoundWhichCannotBeDismissedWhenForced() throws Exception {
        // The release entry keyed "76"; each property set on it changes what later checks read.
        JsonObject release = backend.server.data().getAsJsonObject("releases").getAsJsonObject("76");
        // An earlier start found a forced update; this start's check finds none, so none is offered.
        prefs.edit().putBoolean("update_found", true).putInt("update_version", 530).putBoolean("force_update", true).apply();
        // A versionCode of 520 is not newer, so this check finds no update.
        release.addProperty("versionCode", 520);
        LaunchApp.launch();
        // Waits until the seeded true flag is cleared, then idles the main looper so any dialog
        // would already be shown before the test asserts that none was.
        Backend.await(() -> !prefs.getBoolean("update_found", true));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        release.addProperty("versionCode", 530);
        // Raising minVersionCode to 525 while 530 is newer makes this launch's check find a forced
        // update, which home then offers as a dialog.
        release.addProperty("minVersionCode", 525);
        Activity home = LaunchApp.launch();
        Backend.await(() -> !ShadowDialog.getShownDialogs().isEmpty());
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().get(0);
        // The positive button starts a store page built from the app's own package name.
        prompt.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        // Because the update is forced, a back press leaves the prompt showing.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
    }

    @Test
    public void forcedWhenTooOldAndClearedWhenNotNewerOrTheCallFails() throws Exception {
        JsonObject release = backend.server.data().getAsJsonObject("releases").getAsJsonObject("76");
        // With minVersionCode 525 the running app counts as too old, so force_update becomes true.
        release.addProperty("minVersionCode", 525);
        check();
        assertTrue(prefs.getBoolean("force_update", false));
        // A versionCode of 520 clears the found flag and removes both force keys outright rather
        // than setting them false.
        release.addProperty("versionCode", 520);
        check();
        assertFalse(prefs.getBoolean("update_found", true));
        assertFalse(prefs.contains("force_update") || prefs.contains("forceUpdateResponse"));
        // Restores 530 so an update is recorded again before the failing call.
        release.addProperty("versionCode", 530);
        check();
        // Without the release entry the call fails, and that clears the recorded state the same
        // way a not-newer release does.
        backend.server.data().getAsJsonObject("releases").remove("76");
        check();
        assertFalse(prefs.getBoolean("update_found", true));
        assertFalse(prefs.contains("force_update") || prefs.contains("forceUpdateResponse"));
    }
}
