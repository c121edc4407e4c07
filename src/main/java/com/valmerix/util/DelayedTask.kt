package com.valmerix.util

import android.app.Dialog

/**
 * Posted with a delay after a form is sent, so its thank-you view is seen before the dialog
 * closes. Without a dialog there is nothing to close.
 */
class DelayedTask(private val dialog: Dialog? = null) : Runnable {
    override fun run() {
        dialog?.dismiss()
    }
}
