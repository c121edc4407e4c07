package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.valmerix.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void launcherOpensTheHomeScreen() {
        Activity screen = LaunchApp.launch();
        assertEquals(HomeActivity.class, screen.getClass());
        assertTrue(LaunchApp.visibleTexts(screen.getWindow().getDecorView()).contains("Learn"));
    }
}
