/*
 * Closes the dialog it was built with on any click, since every actionId value leads to the same
 * dismiss call.
 */
package com.valmerix

import android.app.Dialog
import android.view.View

class DialogDismissListener(val dialog: Dialog, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
