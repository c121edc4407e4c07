package androidx.core.view.accessibility;

import android.app.AlarmManager;
import android.app.PendingIntent;

/** The exact study-reminder alarm. */
public final class ExactAlarm {

    private ExactAlarm() {
    }

    /** Sets an exact alarm at the time, also allowed while the device idles. */
    public static void set(AlarmManager alarmManager, long time, PendingIntent operation) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation);
    }
}
