package com.valmerix.customViews

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog

/** Shows and hides the app's one loading dialog: a new show replaces the dialog on screen. */
@Suppress("DEPRECATION")
object LoadingDialog {

    private var dialog: Dialog? = null

    /** Shows a non-cancellable spinner with message over activity; a finishing or null activity gets none. */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity?, message: String = "Loading...") {
        if (activity == null || activity.isFinishing) return
        dismiss()
        dialog = ProgressDialog(activity).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun isShowing(): Boolean = dialog?.isShowing == true

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    @JvmStatic
    fun hide() = dismiss()
}
