package com.payu.custombrowser.util

import android.app.Activity
import android.widget.Toast

object Helpers {

    /** The key's hash code spread over all bits (0 for null), as hash tables use to pick a bucket. */
    @JvmStatic
    fun smearHash(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)

    /** Tells the user there is no internet connection (callers run it after a failed network check). */
    @JvmStatic
    fun showNoInternet(activity: Activity) {
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
    }
}
