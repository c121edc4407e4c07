/*
 * Schedules a one-shot RTC_WAKEUP broadcast to AlarmReciever at 09:00 the next day. A preference
 * flag makes repeated arm calls leave the first alarm in place.
 */
package com.valmerix.callback

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import java.util.Calendar

/**
 * Arms the study-progress alarm (AlarmReciever) for tomorrow morning, once: pref
 * `study_progress_alarm_set` holds while it is armed, and AlarmReciever clears it when it runs.
 */
object StudyProgressAlarm {
    /**
     * The broadcast's PendingIntent is identified by this request code and the intent;
     * FLAG_UPDATE_CURRENT reuses a matching one instead of adding a second.
     */
    const val REQUEST_CODE = 89765
    private const val HOUR = 9

    @JvmStatic
    fun arm(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (preferences.getBoolean("study_progress_alarm_set", false)) return
        val calendar = Calendar.getInstance().apply {
            // The day is added before the hour is set, so the alarm is always tomorrow. Called at
            // 08:00 or at 22:30, it yields 09:00:00.000 the next day.
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, AlarmReciever::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The system may deliver a plain set alarm later than the requested time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        // The flag is written only after the alarm is scheduled.
        preferences.edit().putBoolean("study_progress_alarm_set", true).apply()
    }
}
