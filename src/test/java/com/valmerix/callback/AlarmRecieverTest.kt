/*
 * Drives the study-progress alarm receiver through shared preferences. Study time, the viewed-item
 * sets, a case id and the streak and show flags decide which notification fire posts, if any, and
 * which state remains after it. The first test follows the full path: launching arms the alarm,
 * eleven minutes of video make a met day, and the posted notification opens StudyActivity. The
 * other tests seed preferences directly. They cover met days alternating between two messages, and
 * missed-day reminders that start only after a met day and stop after the second miss.
 */
package com.valmerix.callback

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.valmerix.Backend
import com.valmerix.LaunchApp
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.datamodels.UserData
import com.valmerix.util.UserCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class AlarmRecieverTest {

    @get:Rule
    val backend = Backend()

    /**
     * The application context; prefs is its default store, which the receiver reads and writes.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** Sends the alarm's broadcast and returns the notification it posted, if any. */
    private fun fire(intent: Intent = Intent(context, AlarmReciever::class.java)): Notification? {
        val notifications = context.getSystemService(NotificationManager::class.java)
        // Clears earlier notifications first, so firstOrNull sees only what this broadcast posted.
        notifications.cancelAll()
        context.sendBroadcast(intent)
        // The broadcast is handled on the main looper, so the looper is idled before notifications
        // are read.
        ShadowLooper.idleMainLooper()
        return shadowOf(notifications).allNotifications.firstOrNull()
    }

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)
    private fun Notification.text() = extras.getString(Notification.EXTRA_TEXT)
    /**
     * The Intent that the notification's content PendingIntent would send.
     */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent

    @Test
    fun homeArmsTheAlarmWhichPostsTheGoalMetNotificationOpeningStudyActivity() {
        LaunchApp.launch()
        // Launching sets study_progress_alarm_set and schedules an alarm whose PendingIntent
        // targets AlarmReciever.
        assertTrue(prefs.getBoolean("study_progress_alarm_set", false))
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val armed = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReciever::class.java.name, armed.component!!.className)

        // Opens video content 501 and advances the clock eleven minutes, so the pause records that
        // viewing time and adds "501" to viewed_video_list.
        val video = Robolectric.buildActivity(ContentDisplayActivity::class.java,
            Intent(context, ContentDisplayActivity::class.java).putExtra("conId", 501L).putExtra("contentType", "v")).setup()
        ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(11))
        video.pause()
        assertEquals(setOf("501"), prefs.getStringSet("viewed_video_list", null))
        // Fires the armed intent itself, showing that the scheduled alarm reaches the receiver.
        val posted = fire(armed)!!
        assertEquals("You did it! \uD83C\uDFAF", posted.title())
        assertEquals(StudyActivity::class.java.name, posted.opens().component!!.className)
        assertEquals("9426", posted.opens().getStringExtra("offlineNotificationTypeID"))
        val study = Robolectric.buildActivity(StudyActivity::class.java, posted.opens()).setup().get()
        assertTrue(study.findViewById<TextView>(R.id.tvSheetTitle).text.startsWith("Study Activity: "))
        // After posting, the alarm flag is cleared, the case id becomes 1 so the next met day gets
        // the detailed message, and study time and viewed videos reset.
        assertFalse(prefs.getBoolean("study_progress_alarm_set", true))
        assertEquals(1, prefs.getInt("study_progress_Case_id", -1))
        assertEquals(0L, prefs.getLong("study_duration", -1))
        assertTrue(prefs.getStringSet("viewed_video_list", null)!!.isEmpty())
    }

    @Test
    fun metDaysAlternateBetweenTheShortAndTheDetailedMessage() {
        // Case 1 with 650 of study time, two docs and one test gives the detailed message quoting
        // those counts, and the case id returns to 0.
        prefs.edit().putInt("study_progress_Case_id", 1).putLong("study_duration", 650)
            .putStringSet("viewed_doc_list", setOf("d1", "d2")).putStringSet("viewed_test_list", setOf("t1"))
            .apply()
        val posted = fire()!!
        assertEquals("Learning goal achieved for yesterday! ", posted.title())
        assertEquals(
            "You achieved your 10 minutes study goal yesterday while viewing 2 docs plus attempting 1 tests. Bet you can do it again today?",
            posted.text()
        )
        assertEquals("9428", posted.opens().getStringExtra("offlineNotificationTypeID"))
        assertEquals(0, prefs.getInt("study_progress_Case_id", -1))
    }

    @Test
    fun missedDaysRemindOnlyAfterAMetDayAndFallSilentAfterTheSecondMiss() {
        // The saved user name and the catName preference fill the reminder texts.
        UserCacheManager(context).saveUserData(UserData(name = "Asha"))
        prefs.edit().putLong("study_duration", 300).putString("catName", "CBSE").apply()
        // No met day yet: nothing is posted and the counters stay.
        assertNull(fire())
        assertEquals(300L, prefs.getLong("study_duration", 0))

        // Once a met day is recorded, case 2 posts the first missed-day reminder and moves the
        // case id to 3.
        prefs.edit().putBoolean("study_progress_have_hit_one_streak", true).putInt("study_progress_Case_id", 2).apply()
        val first = fire()!!
        assertEquals("Never miss a goal!", first.title())
        assertTrue(first.text()!!.startsWith("Asha missing out on a habit once is alright"))
        assertEquals("9430", first.opens().getStringExtra("offlineNotificationTypeID"))
        assertEquals(3, prefs.getInt("study_progress_Case_id", -1))

        // Case 3 posts the second reminder, moves the case id to 4 and turns study_progress_show
        // off.
        val second = fire()!!
        assertEquals("Asha were you busy yesterday? ", second.title())
        assertTrue(second.text()!!.endsWith("study for CBSE exam for 10 minutes today to get back into the learning groove!"))
        assertEquals("9432", second.opens().getStringExtra("offlineNotificationTypeID"))
        assertEquals(4, prefs.getInt("study_progress_Case_id", -1))
        assertFalse(prefs.getBoolean("study_progress_should_show", true))

        // With showing turned off, a further missed day posts nothing and the duration stays as
        // set.
        prefs.edit().putLong("study_duration", 120).apply()
        assertNull(fire())
        assertEquals(120L, prefs.getLong("study_duration", 0))
    }
}
