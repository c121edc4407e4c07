/*
 * Drives the app from its launcher against the seeded replacement backend and checks several
 * starts: what a new user sees, what a returning user sees, what a user whose token is refused
 * reaches, a search that opens a course, and how a deferred app link is kept or opened. Each test
 * uses LaunchApp to start a screen and follow the screens it opens. Backend.await runs the main
 * looper until a server answer shows up on screen or in the cache.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.fragment.SearchAllFragment;
import com.valmerix.home.HomeActivity;
import com.valmerix.signin_signup.ui.LoginActivity;
import com.valmerix.util.UserCacheManager;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts a fresh seeded server for each test and resets the kept view-model factory, so no
     * test reads an earlier Application's preferences.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aNewUserIsAskedToSignIn() {
        // With no token saved, the launcher's chain of screens ends on sign-in.
        Activity screen = LaunchApp.launch(null);
        assertEquals(LoginActivity.class, screen.getClass());
        List<String> texts = LaunchApp.visibleTexts(screen.getWindow().getDecorView());
        // visibleTexts collects only shown views, so a hidden Facebook button counts as absent
        // here.
        assertTrue(texts.contains("Continue with phone number"));
        assertTrue(texts.contains("Continue with Google"));
        assertFalse(texts.contains("Continue with Facebook"));
    }

    @Test
    public void aReturningUserIsSignedInAgainWithTheSavedTokenAndSeesHome() throws Exception {
        // Saves the seed data's returning-user token before the launcher starts.
        Activity screen = LaunchApp.launch();
        assertEquals(HomeActivity.class, screen.getClass());
        assertTrue(LaunchApp.visibleTexts(screen.getWindow().getDecorView()).contains("Learn"));
        UserCacheManager cache = new UserCacheManager(screen);
        // Profile data arrives after home is shown, so the test polls until the cache holds it.
        Backend.await(() -> cache.getUserData() != null);
        assertEquals("Asha Verma", cache.getUserData().getName());
        ((HomeActivity) screen).getBinding().ivMenu.performClick();
        // Opening the side menu shows the cached name in the profile card.
        assertEquals("Asha Verma", ((TextView) ((HomeActivity) screen).getBinding().sbMore.sbProfile.cvStories.findViewById(R.id.tvProfileName)).getText().toString());
    }

    @Test
    public void aReturningUserWhoseTokenIsRefusedIsSignedOutAndAskedToSignIn() throws Exception {
        Activity screen = LaunchApp.launch("token-expired");
        // The refused token is cleared once the refusal is handled, so the test waits until the
        // saved token reads empty.
        Backend.await(() -> new UserCacheManager(screen).getToken().isEmpty());
        // Sign-in opens from the launcher, whose answer may come before the launch reached home.
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        // If no start is pending, launch has already followed the chain to its last screen, so
        // that screen itself must be sign-in.
        assertEquals(LoginActivity.class.getName(), next == null ? screen.getClass().getName() : next.getComponent().getClassName());
    }

    @Test
    public void fromHomeAUserSearchesAndOpensACourse() throws Exception {
        Activity home = LaunchApp.launch();
        EditText search = home.findViewById(R.id.etHomeSearch);
        search.setText("math");
        // The search action records a start of the results screen instead of running it, so start
        // builds that screen from the recorded intent.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = LaunchApp.start(shadowOf(home).getNextStartedActivity());
        assertEquals(SearchResultActivity.class, results.getClass());
        // The first fragment of the results screen is the all-results page, whose grid holds the
        // courses.
        SearchAllFragment page = (SearchAllFragment) ((SearchResultActivity) results).getSupportFragmentManager().getFragments().get(0);
        RecyclerView courses = page.getBinding().gvList;
        // The grid fills only after the backend answers the search for "math".
        Backend.await(() -> courses.getChildCount() > 0);

        courses.getChildAt(0).performClick();
        Activity course = LaunchApp.start(shadowOf(results).getNextStartedActivity());
        assertEquals(CourseActivity.class, course.getClass());
        // The course title comes from the server, so the test waits until it contains Mathematics.
        Backend.await(() -> ((TextView) course.findViewById(R.id.tvCourseTitle)).getText().toString().contains("Mathematics"));
    }

    @Test
    public void aDeferredAppLinkWaitsForSignInOrOpensForASignedInUser() throws Exception {
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(LaunchApp.context());
        com.facebook.applinks.AppLinkData.deferredLink = android.net.Uri.parse("https://valmerix.example/course?courseId=11");
        LaunchApp.launch(null);
        // For a new user, the link is not opened: it is kept in preferences under clicked_link
        // until after sign-in.
        assertEquals("https://valmerix.example/course?courseId=11", prefs.getString("clicked_link", null));

        LaunchApp.launch();
        // After the returning user's launch, the link is set again and a fresh splash screen is
        // built for the signed-in user.
        com.facebook.applinks.AppLinkData.deferredLink = android.net.Uri.parse("https://valmerix.example/course?courseId=11");
        Activity splash = org.robolectric.Robolectric.buildActivity(com.valmerix.activity.SplashActivity.class).setup().get();
        // Recorded starts are read in order: home first, then the course-joining screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        android.content.Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.valmerix.activity.JoinNewCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The course screen opens with FLAG_ACTIVITY_CLEAR_TASK set, and the stored link is
        // removed once it has been acted on.
        assertTrue((opened.getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(prefs.contains("clicked_link"));
    }
}

