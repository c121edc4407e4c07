/*
 * Runs when the study-progress alarm fires and posts a notification about yesterday's study time.
 * It reads the stored duration and a case id from default preferences, picks a title and message,
 * and moves the case id on. It then resets the viewed lists and the duration, and posts a
 * notification that opens StudyActivity with tracking extras. On goal days, case 1 moves to 0 and
 * any other value to 1. On missed days after a first goal, case 3 moves to 4 and any other value
 * to 3. Nothing is posted for a missed day before any goal, or when the case id is already 4.
 */
package com.valmerix.callback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.compose.foundation.layout.CommonHelpers;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.activity.StudyActivity;
import com.valmerix.util.CommonUtil;

import java.util.HashSet;
import java.util.Set;

public class AlarmReciever extends BroadcastReceiver {

    public Context context;
    public SharedPreferences preferences;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.context.getSharedPreferences("pref_streak_cache", 0);
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = androidx.compose.ui.autofill.StudyProgressChannel.create();
            androidx.compose.ui.autofill.StudyProgressChannelSetup.configure(channel);
            androidx.core.content.ContextCompat.getSystemService(this.context, NotificationManager.class).createNotificationChannel(channel);
        }
        androidx.compose.animation.b.i(preferences, "study_progress_alarm_set", false);
        int caseId = preferences.getInt("study_progress_Case_id", 0);
        long studyDuration = preferences.getLong("study_duration", 0L);
        long studyTime = 0L;
        String testText = "";
        // Durations of 60 or less stay at 0 minutes; above that, integer division truncates. For
        // example, 650 gives 10 and meets the goal, while 599 gives 9 and misses it.
        if (studyDuration > 60) {
            studyTime = studyDuration / 60;
        }
        String message = "";
        String title = "";
        // Case 4 is reached after two missed-day nudges; while the goal stays missed the receiver
        // stays silent, and a goal day moves the id back to 1.
        if (studyTime >= 10 || caseId != 4) {
            androidx.compose.animation.b.i(preferences, "study_progress_should_show", true);
            if (studyTime >= 10) {
                androidx.compose.animation.b.i(preferences, "study_progress_have_hit_one_streak", true);
                Set<String> testSet = preferences.getStringSet("viewed_test_list", new HashSet<>());
                Set<String> videoSet = preferences.getStringSet("viewed_video_list", new HashSet<>());
                Set<String> documentSet = preferences.getStringSet("viewed_doc_list", new HashSet<>());
                int testSize = testSet.size();
                // Each text part is empty when its set is empty; only the case 1 message uses
                // them.
                testText = (testSize > 0) ? CommonHelpers.countText(testSize, "plus attempting ", " tests.") : "";
                String videoText = videoSet.size() > 0 ? CommonHelpers.countText(videoSet.size(), "& ", " videos ") : "";
                String docText = documentSet.size() > 0 ? documentSet.size() + " docs " : "";
                // Goal days alternate between the short message (case 0 and any other value,
                // moving to 1) and the detailed one (case 1, moving to 0).
                switch (caseId) {
                    case 0: {
                        androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 1);
                        title = "You did it! \uD83C\uDFAF";
                        message = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
                        break;
                    }
                    case 1: {
                        title = "Learning goal achieved for yesterday! ";
                        message = androidx.compose.animation.b.f("You achieved your 10 minutes study goal yesterday while viewing ", docText, videoText, testText, " Bet you can do it again today?");
                        androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 0);
                        break;
                    }
                    default: {
                        androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 1);
                        title = "You did it! \uD83C\uDFAF";
                        message = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
                        break;
                    }
                }
            }
            else {
                // The missed-goal message is sent only after at least one goal day has been
                // recorded; otherwise the receiver returns before any reset or notification.
                boolean hasHitStreak = preferences.getBoolean("study_progress_have_hit_one_streak", false);
                if (hasHitStreak) {
                    // Case 2 and unlisted ids give the never-miss nudge and move to 3; case 3
                    // gives the busy nudge, moves to 4 and turns the show flag off.
                    switch (caseId) {
                        case 2: {
                            androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 3);
                            title = context.getResources().getString(StringResources.never_miss_a_goal);
                            message = CommonUtil.Companion.getUserName(context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                            break;
                        }
                        case 3: {
                            androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 4);
                            preferences.edit().putBoolean("study_progress_should_show", false).apply();
                            title = CommonUtil.Companion.getUserName(context) + " were you busy yesterday? ";
                            StringBuilder sb = new StringBuilder("You missed your 10 minutes goal yesterday. But don't worry, study for ");
                            message = androidx.appcompat.view.menu.SmallHelpers.appendPreference(preferences, "catName", "", sb, " exam for 10 minutes today to get back into the learning groove!");
                            break;
                        }
                        default: {
                            androidx.appcompat.graphics.drawable.ValueHelpers.putInt(preferences, "study_progress_Case_id", 3);
                            title = context.getResources().getString(StringResources.never_miss_a_goal);
                            message = CommonUtil.Companion.getUserName(context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                            break;
                        }
                    }
                }
                else {
                    return;
                }
            }
            // The lists and duration are reset only on paths that post a notification, so counting
            // starts over from this alarm.
            preferences.edit().putStringSet("viewed_doc_list", new HashSet<>()).apply();
            preferences.edit().putStringSet("viewed_video_list", new HashSet<>()).apply();
            preferences.edit().putStringSet("viewed_test_list", new HashSet<>()).apply();
            preferences.edit().putLong("study_duration", 0L).apply();
            Intent studyIntent = new Intent(context, StudyActivity.class);
            // Extras use the case id read before this run's update. For example, goal met with
            // case 1 gets the detailed-message tracking id, matching the message chosen above.
            if (studyTime >= 10 && caseId == 1) {
                studyIntent.putExtra("offlineNotificationTypeID", "9428");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_lrng_goal_achvd");
            }
            else if (studyTime >= 10) {
                studyIntent.putExtra("offlineNotificationTypeID", "9426");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_you_did_it");
            }
            else if (preferences.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 2) {
                studyIntent.putExtra("offlineNotificationTypeID", "9430");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");
            }
            else if (preferences.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 3) {
                studyIntent.putExtra("offlineNotificationTypeID", "9432");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_user_busy");
            }
            else if (preferences.getBoolean("study_progress_have_hit_one_streak", false)) {
                studyIntent.putExtra("offlineNotificationTypeID", "9430");
                studyIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");
            }
            // With fixed request code 1 each alarm replaces the previous intent's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, studyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // On API 26 and later, a channel with this id must exist for the notification to
            // appear.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "study_progress_channel_id_01");
            notificationBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            // Tapping the notification opens the study screen and removes the notification.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            Notification notification = notificationBuilder.build();
            androidx.core.app.StudyProgressNotifier compatNotificationManager = new androidx.core.app.StudyProgressNotifier(context);
            compatNotificationManager.post(notification);
        }
    }
}
