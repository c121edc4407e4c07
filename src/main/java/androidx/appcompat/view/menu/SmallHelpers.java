package androidx.appcompat.view.menu;

import android.animation.ObjectAnimator;

/** Small helpers of the app's screens. */
public final class SmallHelpers {

    private SmallHelpers() {
    }

    /** Animates the int property of the target (e.g. "maxLines") to the values over the duration. */
    public static void animateInt(Object target, String property, int[] values, long durationMs) {
        ObjectAnimator.ofInt(target, property, values).setDuration(durationMs).start();
    }

    /** Appends the stored string (or the default) and the suffix to the builder; the whole text. */
    public static String appendPreference(android.content.SharedPreferences preferences, String key, String defaultValue, StringBuilder builder, String suffix) {
        builder.append(preferences.getString(key, defaultValue));
        builder.append(suffix);
        return builder.toString();
    }

    /** Adds the value under the key and builds the request parameters. */
    public static com.valmerix.retrofit2.CommonParams buildWith(com.valmerix.retrofit2.CommonParams.Builder builder, String key, String value,
                                                        com.valmerix.retrofit2.CommonParams.Builder same) {
        return new com.valmerix.retrofit2.CommonParams(builder.add(value, key));
    }
}
