package androidx.compose.foundation;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs an event and starts the extras of the screen it opens. */
public final class EventLogger {

    public static Bundle log(FirebaseAnalytics analytics, String event, Bundle params) {
        analytics.logEvent(event, params);
        return new Bundle();
    }
}
