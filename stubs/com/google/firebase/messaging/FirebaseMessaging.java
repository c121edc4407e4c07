// Stand-in for Firebase Messaging (not reachable here): the shrunk token-refresh step b() does nothing; compile-only.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static void b(FirebaseMessaging messaging) {
    }
}
