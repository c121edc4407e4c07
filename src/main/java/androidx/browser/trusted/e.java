/*
 * Wraps two calls added in API 26: giving a notification builder a channel id and starting a
 * service as a foreground service. A service started this way must call startForeground soon after
 * starting, or the system stops it.
 */
package androidx.browser.trusted;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

public final class e {
    public static void b(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void c(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
