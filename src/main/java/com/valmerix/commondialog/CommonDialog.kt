package com.valmerix.commondialog

import android.app.Activity
import android.app.AlertDialog

/**
 * A yes/no confirmation shown over activity as soon as it is built. "Yes" calls the listener's
 * onConfirm, then the dialog closes; "No" only closes it.
 */
class CommonDialog(
    activity: Activity,
    title: String,
    message: String,
    val listener: CommonDialogListener
) {
    val alertDialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Yes") { _, _ -> listener.onConfirm() }
        .setNegativeButton("No", null)
        .create()

    init {
        alertDialog.show()
    }

    interface CommonDialogListener {
        fun onConfirm()
    }
}
