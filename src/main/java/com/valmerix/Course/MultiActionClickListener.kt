/*
 * Dispatches a click to one of eight actions chosen by caseId, casting target and payload to the
 * types each case expects. The cases start a practice test, forward option clicks and adapter item
 * clicks, and send text to a single app package. They also change the reader mode, open the
 * payment screen from a pricing card, or open a purchase. Any caseId other than 0 to 6 reaches the
 * final purchase case.
 */
package com.valmerix.Course

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.adapter.CourseAdapter
import com.valmerix.adapter.PurchaseAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.PaymentBinding
import com.valmerix.databinding.PerMonthPricingBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class MultiActionClickListener(
    val caseId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val activity = target as SubCourseActivity
                val dialog = payload as BottomSheetDialog

                activity.startTest(0, -1, "Practice_Attempt")
                // Stores 1 under the course id followed by "TestClickCount", so course "42" writes
                // "42TestClickCount" = 1. TestAttemptClickListener writes the same key.
                activity.viewModel().defaultPreferences.edit()
                    .putInt(activity.viewModel().courseId + "TestClickCount", 1).apply()
                activity.viewModel().firebaseAnalytics.logEvent(
                    "SubCourseScr_test_prct_prct",
                    null
                )
                // The dialog is dismissed only after the test is started and the event logged.
                dialog.dismiss()
            }

            1 -> {
                // v is passed through as received, so it may be null because this onClick accepts
                // View?.
                ContentDisplayActivity.handleOptionClick(
                    target as kotlin.jvm.internal.Ref.ObjectRef<String>,
                    payload as PaymentBinding,
                    v
                )
            }

            2 -> {
                val activity = target as RecommendedDocActivity
                val textToShare = payload as String

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // setPackage limits the send intent to that one app. If it is not installed,
                // startActivity throws ActivityNotFoundException, which becomes the short toast
                // below.
                intent.setPackage("com.whatsapp")
                intent.putExtra(Intent.EXTRA_TEXT, textToShare)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> {
                val adapter = target as PurchaseAdapter
                val holder = payload as PurchaseAdapter.ViewHolder
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current position. It can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed or rebound.
                adapter.clickListener.onItemClick(holder.bindingAdapterPosition, v)
            }

            4 -> {
                val adapter = target as CourseAdapter
                val holder = payload as CourseAdapter.ViewHolder
                // Same forwarding as case 3, but for the course adapter and its holder.
                adapter.clickListener.onItemClick(holder.bindingAdapterPosition, v)
            }
            5 -> {
                val activity = target as DocViewerActivity
                val bottomSheetDialog = payload as BottomSheetDialog
                activity.apply {
                    // The sheet closes only if readingMode was already 3 before this click. A
                    // first click switches the mode and leaves the sheet open, and a second click
                    // closes it.
                    if (readingMode == 3)
                        bottomSheetDialog.dismiss()
                    readingMode = 3
                    mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_frmt_calm",
                        null
                    )
                    // Applied after readingMode is assigned so the new mode takes effect.
                    applyReaderSettings()
                }
            }
            6 -> {
                val fragment = target as LearnFragmentNew
                val binding = payload as PerMonthPricingBinding

                // The payment screen opens only when this online check passes. Otherwise a
                // no-internet message is shown using the fragment's activity.
                if (androidx.compose.foundation.text.modifiers.NetworkCheck.isOnline(fragment, "requireActivity(...)", CommonUtil.Companion)) {
                    // courseId is the fixed string "0" and source is a fixed label. Only the
                    // enrolled category id and name vary.
                    val bundle = bundleOf(
                        "catId" to fragment.userCache().catIdEnrolled,
                        "catName" to fragment.userCache().catNameEnrolled,
                        "courseId" to "0",
                        "source" to "ValmeRix Pricing Learn Tab"
                    )
                    val intent =Intent(fragment.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    // The price text is read from the card at click time and tracked after the
                    // activity is started.
                    fragment.trackPricingClick(binding.tvPrice.getText().toString())
                    fragment.userCache().firebaseAnalytics.logEvent("Learn_PerMonthPricing_click", null)
                } else {
                    com.payu.custombrowser.util.Helpers.showNoInternet(
                        fragment.requireActivity()
                    )
                }
            }
            else -> {
                val activity = target as MyPurchasesActivityK
                val data = payload as MyPurchaseNew
                // Passes 1 and the title of the first entry in purchases. purchases!![0] throws if
                // the list is null or empty.
                activity.openPurchase(1, data.purchaseId, data.purchaseName,
                    data.purchases!![0].title)
            }
        }
    }
}
