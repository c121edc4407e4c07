package com.valmerix

import android.view.View
import androidx.appcompat.app.AlertDialog

/** Clicks that close a dialog, picked by kind. */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The upgrade pop-up's close icon and "Later": close it.
            6 -> (target as AlertDialog).dismiss()
        }
    }
}
