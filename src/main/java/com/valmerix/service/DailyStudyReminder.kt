/*
 * Each broadcast rebuilds everything from the companion constants and keeps no state between
 * deliveries. It makes sure the channel exists, posts the notification, and on Android 12 or later
 * schedules the next broadcast to this same receiver.
 */
package com.valmerix.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmerix.DrawableResources
import com.valmerix.R
import com.valmerix.home.HomeActivity

/**
 * The daily study reminder the user sets from the home screen (request code 89764): posts "time to
 * study", which opens the home screen. From Android 12 the reminder is a one-time exact alarm, so
 * it is set again for the same time tomorrow.
 */
class DailyStudyReminder : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Channels exist from API 26; creating one that already exists keeps the user's settings
        // for it, so this runs on every receipt.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, "Study reminder", NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val open = PendingIntent.getActivity(
            context, REQUEST_CODE, Intent(context, HomeActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(DrawableResources.ic_valmerix_notification)
            .setContentTitle(context.getString(R.string.home_reminder_title))
            .setContentText(context.getString(R.string.home_reminder_text))
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        // A fixed ID makes today's notification replace yesterday's if it is still shown.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code and target are the same each time, so this PendingIntent matches
            // the earlier one and set replaces any pending alarm instead of adding a second.
            val again = PendingIntent.getBroadcast(
                context, REQUEST_CODE, Intent(context, DailyStudyReminder::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Timed from when this broadcast runs: a reminder delivered at 20:03 instead of 20:00
            // is next due at 20:03.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, again)
        }
    }

    companion object {
        const val REQUEST_CODE = 89764
        const val CHANNEL_ID = "daily_study_reminder"
        const val NOTIFICATION_ID = 89764
    }
}
