/*
 * Creates notification channels: one with the same fixed id and name as the channel in b but high
 * importance, and one with a fixed id, a caller-given name and low importance; f has an empty
 * body.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class d {
    public static NotificationChannel a() {
        return new NotificationChannel("6432", "General Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel b(String name) {
        return new NotificationChannel("playcore-assetpacks-service-notification-channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void f() {
    }
}
