package com.valmerix.activity

import android.view.View
import com.valmerix.ui.activities.NewCompProfileActivity

/** Cancel of the profile's report dialog (kind 10): closes the dialog. */
class ReportCloseListener(private val activity: NewCompProfileActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.reportDialog?.dismiss()
    }
}
