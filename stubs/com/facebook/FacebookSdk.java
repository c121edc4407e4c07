// Stand-in for the Facebook SDK's start-up state, which can't be had here: the SDK is never set up,
// so Facebook sign-in is not offered.
package com.facebook;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
