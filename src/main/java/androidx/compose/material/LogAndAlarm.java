package androidx.compose.material;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.util.Log;

import java.util.Calendar;

/** A log helper and the inexact study-reminder alarm. */
public final class LogAndAlarm {

    private LogAndAlarm() {
    }

    public static void logWith(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }

    /** Schedules the reminder when exact alarms are not allowed: an inexact alarm at the calendar time. */
    public static void setInexactAlarm(AlarmManager alarmManager, PendingIntent operation, Calendar calendar, int unused,
            PendingIntent same) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), operation);
    }
}
