package com.valmerix.datamodels;

/** The app's latest release for a vendor, as checkAppUpdates answers it. */
public class AppVersionResponse {

    private int versionCode;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
