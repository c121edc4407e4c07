package com.valmerix.Course

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmerix.databinding.FaqBinding
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity

/** Actions of the home screen's upgrade pop-up, picked by kind. */
class CourseActionListener(
    private val activity: HomeActivity,
    private val binding: FaqBinding,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // "Upgrade": closes the pop-up and opens the payment screen for the enrolled category.
            3 -> {
                dialog.dismiss()
                activity.userCache().firebaseAnalytics.logEvent("half_screen_pop_banner_upgrade_click", null)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtra("catId", activity.userCache().catIdEnrolled)
                intent.putExtra("catName", activity.userCache().catNameEnrolled)
                intent.putExtra("courseId", "0")
                intent.putExtra("source", "Home Upgrade Popup")
                activity.startActivity(intent)
            }
        }
    }
}
