package com.valmerix;

/** String ids under their resource names (the same as R.string). */
public final class StringResources {

    public static final int default_web_client_id = R.string.default_web_client_id;
    public static final int something_went_wrong = R.string.something_went_wrong;

    private StringResources() {
    }
}
