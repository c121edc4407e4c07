// Stand-in for Firebase Crashlytics' remote-config listener type; compile-only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
