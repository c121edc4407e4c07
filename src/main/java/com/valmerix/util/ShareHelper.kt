package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R

/** Shares text through the system's share sheet. */
object ShareHelper {

    /** type 0: a referral invite carrying the user's code ("user_coupon_code"). */
    private const val TYPE_INVITE = 0

    /**
     * Logs the share with its type, then offers text followed by the app's store link in a
     * chooser. An empty text shares the plain invitation. Type 0 adds the user's referral code to
     * the link as its referrer.
     */
    @JvmStatic
    fun share(type: Int, activity: Activity, analytics: FirebaseAnalytics, text: String) {
        analytics.logEvent("share", Bundle().apply { putInt("type", type) })
        var link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        if (type == TYPE_INVITE) {
            val code = PreferenceManager.getDefaultSharedPreferences(activity).getString("user_coupon_code", "")
            if (!code.isNullOrEmpty()) link += "&referrer=$code"
        }
        val message = text.ifEmpty {
            "I am learning with " + activity.getString(R.string.app_name) + ". Try it out:"
        } + "\n" + link
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message)
        activity.startActivity(Intent.createChooser(intent, "Share using"))
    }
}
