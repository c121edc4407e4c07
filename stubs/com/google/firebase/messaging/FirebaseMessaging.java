// Stand-in for Firebase Messaging: the token fetch (d) fails, as there is no Firebase here, and the
// shrunk token-refresh step b() does nothing; compile-only.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public static void d(FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        source.setException(new IllegalStateException("No Firebase Messaging"));
    }

    public static void b(FirebaseMessaging messaging) {
    }
}
