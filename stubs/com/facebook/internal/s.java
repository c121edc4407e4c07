// Stand-in for the Facebook SDK's FetchedAppSettingsManager (shrunk name s): no settings are fetched.
package com.facebook.internal;

public final class s {
    public interface b {
        void a();
    }

    public static Object f(String appId, boolean forceRequery) {
        return null;
    }
}
