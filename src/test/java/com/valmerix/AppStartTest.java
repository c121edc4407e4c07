package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aNewUserIsAskedToSignIn() {
        Activity screen = LaunchApp.launch(null);
        assertEquals(LoginActivity.class, screen.getClass());
        List<String> texts = LaunchApp.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.contains("Continue with phone number"));
        assertTrue(texts.contains("Continue with Google"));
        assertFalse(texts.contains("Continue with Facebook"));
    }

    @Test
    public void aReturningUserIsSignedInAgainWithTheSavedTokenAndSeesHome() throws Exception {
        Activity screen = LaunchApp.launch();
        assertEquals(HomeActivity.class, screen.getClass());
        assertTrue(LaunchApp.visibleTexts(screen.getWindow().getDecorView()).contains("Learn"));
        UserCacheManager cache = new UserCacheManager(screen);
        Backend.await(() -> cache.getUserData() != null);
        assertEquals("Asha Verma", cache.getUserData().getName());
    }
}
