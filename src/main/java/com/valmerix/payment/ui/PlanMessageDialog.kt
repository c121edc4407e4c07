/*
 * Builds, shows and returns a plain dialog with one message and one action button; callers keep
 * the returned dialog so they can dismiss it or attach a dismiss listener.
 */
package com.valmerix.payment.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.valmerix.R

/** Shows the plan screens' dialog of a message and one action (R.layout.dialog_plan_message). */
fun showPlanMessage(context: Context, message: String, action: String, onAction: View.OnClickListener): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_plan_message)
    dialog.findViewById<TextView>(R.id.tvDialogMessage).text = message
    dialog.findViewById<TextView>(R.id.tvDialogAction).text = action
    // The button does only what its listener does; the dialog stays open unless that listener
    // closes it.
    dialog.findViewById<TextView>(R.id.tvDialogAction).setOnClickListener(onAction)
    dialog.show()
    return dialog
}
