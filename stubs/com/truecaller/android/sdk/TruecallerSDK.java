// Stand-in for the Truecaller SDK, which can't be had here: no Truecaller app is on the device, so
// the SDK is never usable.
package com.truecaller.android.sdk;

public final class TruecallerSDK {

    private static final TruecallerSDK INSTANCE = new TruecallerSDK();

    private TruecallerSDK() {
    }

    public static TruecallerSDK getInstance() {
        return INSTANCE;
    }

    public boolean isUsable() {
        return false;
    }
}
