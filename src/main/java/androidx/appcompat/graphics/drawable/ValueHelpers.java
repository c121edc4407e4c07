package androidx.appcompat.graphics.drawable;

import android.content.SharedPreferences;

/** Small preference and arithmetic helpers. */
public final class ValueHelpers {

    private ValueHelpers() {
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Position on a line: (t - t0) * v + p0. */
    public static float linePosition(float t, float t0, float v, float p0) {
        return (t - t0) * v + p0;
    }
}
