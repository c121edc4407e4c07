/*
 * Opens the reminder time-picker sheet from the home sidebar and from a content page, sets 12:05
 * PM, and checks the alarm Robolectric records, the stored time and the confirmation text. Alarms
 * are found by the component their PendingIntent targets. Each is compared with the next 12:05
 * worked out from the current clock. The home test also answers the notification permission
 * request with a denial by hand, and a second test checks how picking study days clears the daily
 * box.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.valmerix.R;
import com.valmerix.customViews.WheelPicker;
import com.valmerix.home.HomeActivity;
import com.valmerix.service.DailyStudyReminder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The time-picker sheet's "set reminder" button on the home sidebar and on a content page (SheetClickListener). */
@RunWith(RobolectricTestRunner.class)
public class ReminderSheetTest {

    /**
     * JUnit applies a rule only when it is held in a public field.
     */
    @Rule
    public Backend backend = new Backend();

    /** Picks hour 12, minute 05 and PM on the latest sheet and presses its button. */
    private static void pickNoonFiveAndSet() {
        // The sheet is taken as the latest dialog, so it must be the one opened just before this
        // call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelPicker) sheet.findViewById(R.id.hourPicker)).setValue(11);
        ((WheelPicker) sheet.findViewById(R.id.minutePicker)).setValue(5);
        ((WheelPicker) sheet.findViewById(R.id.ampmPicker)).setValue(1);
        // The main looper is idled after the press, so work the click posted has run before
        // callers read alarms, preferences or the next dialog.
        sheet.findViewById(R.id.btnSetReminder).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static long nextNoonFive() {
        // Builds today at 12:05:00.000 and moves a day on if that is already past: at 15:00 it
        // gives tomorrow's 12:05, at 09:00 today's; before() is false for an equal instant, so
        // exactly 12:05:00.000 stays today.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 12);
        at.set(Calendar.MINUTE, 5);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (at.before(Calendar.getInstance())) at.add(Calendar.DATE, 1);
        return at.getTimeInMillis();
    }

    /** The scheduled alarm whose PendingIntent targets the class (the home screen also arms other alarms). */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> target) {
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(target.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + target);
    }

    @Test
    public void homeSidebarReminderSchedulesTheDailyBroadcastConfirmsAndARefusedNotificationPermissionShowsTheErrorScreen() {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        home.getBinding().sbMore.tvMenuReminder.performClick();
        pickNoonFiveAndSet();

        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(DailyStudyReminder.class);
        // The trigger time must equal the next 12:05 to the millisecond.
        assertEquals(nextNoonFive(), alarm.getTriggerAtMs());
        assertEquals(89764, shadowOf(alarm.operation).getRequestCode());
        // The stored preference keeps the minute unpadded, as 12:5 PM, while the confirmation text
        // pads it to 12:05 PM.
        assertEquals("12:5 PM", PreferenceManager.getDefaultSharedPreferences(home)
                .getString("study_reminder_alarm_time", null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertTrue(message.getText().toString().endsWith("at 12:05 PM"));

        // The request the screen made is answered with its own code and permissions and a denial;
        // the screen then starts ErrorActivity naming POST_NOTIFICATIONS.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Intent refused = shadowOf(home).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, refused.getStringExtra("permission"));
    }

    @Test
    public void homeReminderStudyDaysReplaceDaily() {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        home.getBinding().sbMore.tvMenuReminder.performClick();
        // The daily box starts checked; ticking day 5 clears it, day 7 joins the set, and ticking
        // 5 again takes it out, leaving only 7.
        Dialog sheet = ShadowDialog.getLatestDialog();
        CheckBox daily = sheet.findViewById(R.id.cbDaily);
        assertTrue(daily.isChecked());
        sheet.findViewById(R.id.cbDay5).performClick();
        assertFalse(daily.isChecked());
        sheet.findViewById(R.id.cbDay7).performClick();
        assertEquals(new HashSet<>(Arrays.asList(5, 7)), home.getStudyDays());
        sheet.findViewById(R.id.cbDay5).performClick();
        assertEquals(Collections.singleton(7), home.getStudyDays());
        sheet.findViewById(R.id.btnCancelReminder).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void contentReminderSetsAnAlarmThatOpensTheContentAgain() {
        // conId 7 is the value the alarm's saved intent is checked for below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDisplayActivity.class)
                .putExtra("conId", 7L).putExtra("contentType", "v");
        ContentDisplayActivity content = Robolectric.buildActivity(ContentDisplayActivity.class, intent).setup().get();
        content.findViewById(R.id.btnRemindMe).performClick();
        pickNoonFiveAndSet();

        // Here the alarm's intent names ContentDisplayActivity itself and carries the page's
        // conId.
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(ContentDisplayActivity.class);
        assertEquals(nextNoonFive(), alarm.getTriggerAtMs());
        assertEquals(7L, shadowOf(alarm.operation).getSavedIntent().getLongExtra("conId", 0));
    }
}
