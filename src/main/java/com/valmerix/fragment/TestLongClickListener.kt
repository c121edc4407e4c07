package com.valmerix.fragment

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.activity.TestActivity
import com.valmerix.datamodels.Test

/** The tests sheet's second option: practises the questions of the test the user got wrong. */
class TestLongClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: TestsFragment,
    private val test: Test,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val activity = fragment.activity ?: return
        fragment.firebaseAnalytics?.logEvent("Profile_MyActivity_practice_incorrect_click", null)
        activity.startActivity(
            Intent(activity, TestActivity::class.java).putExtra("quizId", test.id.toString()).putExtra("isIncorrect", true)
        )
    }
}
