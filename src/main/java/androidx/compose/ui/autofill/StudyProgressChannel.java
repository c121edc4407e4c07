/*
 * Creates the study-progress notification channel with a fixed id, a visible name and default
 * importance; nothing here registers it.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The study-progress notification channel. */
public final class StudyProgressChannel {

    private StudyProgressChannel() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("study_progress_channel_id_01", "Study progress", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
