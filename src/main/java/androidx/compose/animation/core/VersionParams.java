package androidx.compose.animation.core;

import com.valmerix.retrofit2.CommonParams;

/** Finishes request parameters. */
public final class VersionParams {

    private VersionParams() {
    }

    /** Adds the version code under key and builds the parameters of params. */
    public static CommonParams build(int versionCode, CommonParams.Builder builder, String key, CommonParams.Builder params) {
        builder.add(versionCode, key);
        return new CommonParams(params);
    }
}
