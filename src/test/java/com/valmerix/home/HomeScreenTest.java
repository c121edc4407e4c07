package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.valmerix.activity.ProfileActivity;
import com.valmerix.service.DailyStudyReminder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void homeShowsTheLearnTabTheAdsAndTheSidebar() {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        assertEquals("Learn", home.getBinding().tabLayout.getTabAt(0).getText());
        assertEquals(View.VISIBLE, home.getBinding().topAd.getRoot().getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().bottomAd.getRoot().getVisibility());

        home.getBinding().ivMenu.performClick();
        assertEquals(View.VISIBLE, home.getBinding().sbMore.getRoot().getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().sbMore.clMainMenu.getVisibility());
        home.getBinding().sbMore.sbProfile.cvStories.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDailyReminderNotifiesAndIsSetAgainForTomorrow() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(context, DailyStudyReminder.class));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time to study", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        long next = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(next > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60_000);
    }
}
