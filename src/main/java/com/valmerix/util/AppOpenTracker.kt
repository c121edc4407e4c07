package com.valmerix.util

/** How many times the app has been opened; the start screen counts, other screens read it. */
object AppOpenTracker {
    var appOpenCount: Long = 0L
}
