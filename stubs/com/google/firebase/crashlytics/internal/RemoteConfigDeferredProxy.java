// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy: registers nothing; compile-only.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
