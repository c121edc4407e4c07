package com.valmerix.Course

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R

/** Clicks inside the home screen's bottom sheets, picked by kind. */
class BottomSheetClickListener(private val kind: Int, private val target: Any, private val sheet: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Need Help "Report": opens the problem box and its Submit in place of Report.
            6 -> {
                sheet.findViewById<EditText>(R.id.etProblem)?.apply {
                    visibility = View.VISIBLE
                    requestFocus()
                }
                sheet.findViewById<View>(R.id.btnSubmit)?.visibility = View.VISIBLE
                v.visibility = View.GONE
            }
        }
    }
}
