// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is a service not
// reachable here: it keeps the events it is given, in order, so a test can read them, and sends
// nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

  private static FirebaseAnalytics instance;

  /** Every logged event: its name and its parameters (null when none were given). */
  public final List<Pair<String, Bundle>> events = new ArrayList<>();

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    events.add(new Pair<>(name, params));
  }
}
