/*
 * Fills in the study-progress channel's user-visible description and turns vibration on, changing
 * the given channel in place.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;

/** Configures the study-progress notification channel. */
public final class StudyProgressChannelSetup {

    private StudyProgressChannelSetup() {
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Your daily learning goal");
        channel.enableVibration(true);
    }
}
