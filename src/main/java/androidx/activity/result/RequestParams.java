package androidx.activity.result;

import com.valmerix.retrofit2.CommonParams;

/** Starts request parameters with one value. */
public final class RequestParams {

    private RequestParams() {
    }

    /** A new builder holding value under key. */
    public static CommonParams.Builder start(String key, String value) {
        return new CommonParams.Builder().add(value, key);
    }
}
