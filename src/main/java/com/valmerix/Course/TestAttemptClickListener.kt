/*
 * Click handler for a bottom-sheet button that launches the prepared intent, stores 1 under the
 * course's TestClickCount key, logs an attempt event, and then dismisses the sheet.
 */
package com.valmerix.Course

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class TestAttemptClickListener(
    val activity: SubCourseActivity,
    val intent: Intent,
    val bottomSheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(intent)
        activity.viewModel().defaultPreferences.edit()
            .putInt(activity.viewModel().courseId + "TestClickCount", 1).apply()
        activity.viewModel().firebaseAnalytics.logEvent(
            "SubCourseScr_test_prct_atmpt",
            null
        )
        bottomSheet.dismiss()
    }
}
