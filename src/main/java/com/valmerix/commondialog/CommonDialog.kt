package com.valmerix.commondialog

import android.app.Activity
import android.app.AlertDialog
import com.valmerix.activity.TargetClickListener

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
        .setPositiveButton("Yes", null)
        .setNegativeButton("No", null)
        .create()

    init {
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(TargetClickListener(this, 1))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(TargetClickListener(alertDialog, 3))
    }

    interface CommonDialogListener {
        fun onConfirm()
    }
}
