package androidx.activity.result;

import com.valmerix.retrofit2.CommonParams;

/** App code under a library package name: starts request parameters with one value. */
public final class e {

    private e() {
    }

    /** A new builder holding value under key. */
    public static CommonParams.Builder e(String key, String value) {
        return new CommonParams.Builder().add(value, key);
    }
}
