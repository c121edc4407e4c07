package com.valmerix.util

import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-wide state read by the screens: the default preferences, the analytics instance and the
 * count of rating prompts. The home screen sets prefs and firebaseAnalytics as it starts, before
 * its "Rate us" prompt (which counts rateCount) can read them.
 */
object AppState {
    var rateCount: Long = 0L
    lateinit var prefs: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
}
