package com.valmerix.util

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit

object StringUtils {

    /** How long a cached API response stays fresh. */
    private val CACHE_LIFETIME_MS = TimeUnit.DAYS.toMillis(1)

    /**
     * Whether a cache timestamp, saved as String.valueOf(System.currentTimeMillis()), is older
     * than one day. A missing or unreadable timestamp counts as expired.
     */
    @JvmStatic
    fun isExpired(timestamp: String?): Boolean {
        val savedAt = timestamp?.trim()?.toLongOrNull() ?: return true
        return System.currentTimeMillis() - savedAt > CACHE_LIFETIME_MS
    }

    /** Shares the app; see [ShareHelper.share]. */
    @JvmStatic
    fun shareApp(type: Int, activity: Activity, analytics: FirebaseAnalytics, text: String) {
        ShareHelper.share(type, activity, analytics, text)
    }
}
