package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Back on the practice sheet returns from the chapter list to the course list; otherwise the sheet closes as usual. */
class DialogKeyListener(private val activity: AskValmerixAi, private val sheet: BottomSheetDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        val chapters = activity.rvChapterList
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || chapters?.visibility != View.VISIBLE) {
            return false
        }
        chapters.visibility = View.GONE
        activity.rvEnrolledCourses?.visibility = View.VISIBLE
        activity.tvTitle?.text = "Practice & Revise"
        return sheet.isShowing
    }
}
