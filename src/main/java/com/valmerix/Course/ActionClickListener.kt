/*
 * Routes one click to one of five behaviours picked by the type code given at construction. host
 * and payload are cast inside each branch to the activity and object that branch expects, so a
 * mismatched pair throws ClassCastException on click, not when the listener is built. The branches
 * dismiss a bottom sheet, close a screen with RESULT_OK, reset reader text settings, handle a home
 * banner click, or open a purchase.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.databinding.HomeBottomAdBinding
import com.valmerix.home.HomeActivity
import com.valmerix.home.HomeDelayedAction
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Handler

class ActionClickListener(
    val host: AppCompatActivity,
    val payload: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Codes 0 to 3 name the explicit branches of onClick. Any other value, negative or above 3,
     * falls through to the purchase branch.
     */
    private companion object {
        const val TYPE_COURSE_BOTTOM_SHEET = 0
        const val TYPE_RECOMMENDED_DOCS_BOTTOM_SHEET = 1
        const val TYPE_DOC_VIEWER_DEF_ZOOM = 2
        const val TYPE_HOME_BANNER1_SEE_PAYMENT = 3
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_COURSE_BOTTOM_SHEET -> {
                val activity = host as CourseActivity
                val sheet = payload as BottomSheetDialog
                // The sheet is dismissed only while the hosting activity is not finishing.
                // Otherwise the click does nothing.
                if (!activity.hostActivity().isFinishing) sheet.dismiss()
                return
            }

            TYPE_RECOMMENDED_DOCS_BOTTOM_SHEET -> {
                val activity = host as RecommendedDocActivity
                val dialog = payload as Dialog
                with(activity) {
                    dialog.dismiss()
                    // The result is set before finish so the caller receives RESULT_OK.
                    // overridePendingTransition(0, 0) after finish suppresses the exit animation.
                    setResult(Activity.RESULT_OK)
                    finish()
                    overridePendingTransition(0, 0)
                }
                return
            }

            TYPE_DOC_VIEWER_DEF_ZOOM -> {
                val activity = host as DocViewerActivity
                val sheetBinding = payload as BottomSheetBinding
                activity.apply {
                    textZoom = 100
                    sheetBinding.tvTextSizeLabel.text = "(Default)"
                    sheetBinding.seekBarTextSize.progress = 1
                    readingMode = 1
                    mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_reset", null)
                    // Called last so it reads the zoom, label, seek bar position and readingMode
                    // values reset just above.
                    applyReaderSettings()
                }
                return
            }

            TYPE_HOME_BANNER1_SEE_PAYMENT -> {
                val activity = host as HomeActivity
                val binding = payload as HomeBottomAdBinding
                activity.apply {
                    handleAdClick("Home Screen Bottom Ad", binding.tvAdTitle.text.toString())
                    // A Handler built without a Looper binds to the looper of the thread running
                    // onClick. HomeDelayedAction with code 0 then runs 1000 ms later.
                    Handler().postDelayed(HomeDelayedAction(this, 0), 1000)
                    // onClick runs to completion before the posted action can run on the same
                    // looper. So this flag is already true when the delayed action executes.
                    bottomAdClicked = true
                    androidx.compose.animation.c.h(this, "LearnTab_bottom_floating_activity_click", null)
                }
                return
            }

            else -> {
                // Reached by every type code not matched above. It passes 0 and the fixed label
                // "Multiple Courses" with the purchase's id and name.
                val activity = host as MyPurchasesActivityK
                val data = payload as MyPurchaseNew
                activity.openPurchase(0, data.purchaseId, data.purchaseName, "Multiple Courses")
                return
            }
        }
    }
}
