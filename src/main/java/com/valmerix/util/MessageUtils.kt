package com.valmerix.util

import android.app.Activity
import android.widget.Toast

object MessageUtils {

    /** Shows message briefly over the activity. */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
