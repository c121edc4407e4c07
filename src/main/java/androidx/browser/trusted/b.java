/*
 * Static factories for platform values: a default-importance notification channel with a fixed id
 * and name, an RGB ColorSpace from primaries, white point and transfer parameters, and the fixed
 * Asia/Kolkata ZoneId.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

import java.time.ZoneId;

public final class b {
    public static NotificationChannel b() {
        // The channel must still be registered with NotificationManager before notifications can
        // be posted to its id.
        return new NotificationChannel("6432", "General Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static ColorSpace.Rgb e(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters parameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
    }

    public static ZoneId h() {
        return ZoneId.of("Asia/Kolkata");
    }
}
