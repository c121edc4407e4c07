/*
 * Dispatches a click to one of fourteen behaviours, kinds 0 to 12 plus a default, chosen by kind,
 * with target cast to the type each branch needs. Most branches dismiss a dialog, log an analytics
 * event, share text or start an activity. Two branches enqueue network requests through
 * RestClient, and their callbacks receive the screen objects needed to handle the response. Kind
 * 12 is the longest branch: it builds a coupon bottom sheet, wires its views, schedules a delayed
 * total update, requests available coupons, attaches the apply listener, and shows the sheet only
 * while the host activity is alive.
 */
package com.valmerix.Course

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ActivityClickListener
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.IncorrectQuestionsCallback
import com.valmerix.activity.MySavedListActivity
import com.valmerix.contentLearn.ApplyCouponClickListener
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogReferBinding
import com.valmerix.fragment.CategoryFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.fragment.StudyGroupFragment
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.gifting.ui.CouponsCallback
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.ShareHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.stripe.android.stripe3ds2.views.InformationZoneView
import kotlin.jvm.internal.Ref

/**
 * A kind paired with a target of the wrong type fails only at click time, with ClassCastException.
 */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val selectedItem = target as Ref.IntRef
                // Writes 3 into the shared IntRef, while ActionClickListener2 kind 0 writes 2, so
                // the holder can tell which button was pressed.
                selectedItem.element = 3
            }

            1 -> {
                target as BottomSheetDialog
                target.dismiss()
            }

            2 -> {
                target as AskValmerixAi
                // The answer is parsed as HTML and turned into plain text before sharing, so
                // markup tags are not included in the shared text.
                ShareHelper.share(
                    3,
                    target,
                    target.firebaseAnalytics!!,
                    CommonUtil.fromHtml(target.answerText).toString()
                )
            }

            3 -> {
                // Delegates to a static helper on ContentDisplayActivity and passes along the
                // clicked view.
                ContentDisplayActivity.callLearnAbout(target as ContentDisplayActivity, view)
            }

            4 -> {
                target as MySavedListActivity
                target.firebaseAnalytics.logEvent(
                    "MySavedList_PracticeIncorrect_click",
                    null
                )
                // The loading dialog is shown before the request is made, and the activity is
                // passed to IncorrectQuestionsCallback together with the request parameters.
                LoadingDialog.show(target)
                // Each add call takes the value first and the key second.
                val commonParams = CommonParams.Builder()
                commonParams.add(
                    target.userCacheManager!!.getToken(),
                    "token"
                )
                commonParams.add(
                    "YOUR_API_KEY",
                    "apiKey"
                )
                val params = CommonParams(commonParams)
                // The request is queued asynchronously, so onClick returns before any response
                // arrives.
                RestClient.getApiService().getAllIncorrectQuestions(params.map)
                    .enqueue(IncorrectQuestionsCallback(target, params.toString()))
            }

            5 -> {
                val alertDialog = target as Dialog
                alertDialog.dismiss()
            }

            6 -> {
                val self = target as CategoryFragment
                val bundle = Bundle()
                bundle.putString("catId", self.catId)
                bundle.putString("catName", self.catName)
                // Opens the category screen with the fragment's current catId and catName, which
                // are put into the bundle as they are, even if null.
                self.startActivity(
                    Intent(
                        self.activity,
                        CategoryCourseActivity::class.java
                    ).putExtras(bundle)
                )
            }

            7 -> {
                target as ReferEarnBottomSheet
                target.showPending = true
                ShareHelper.share(
                    0,
                    target.requireActivity(),
                    target.firebaseAnalytics!!,
                    ""
                )
            }

            8 -> {
                val fragment = target as StudyGroupFragment
                fragment.firebaseAnalytics!!.logEvent("StudyGrp_tutorial_click", null)
                // The tutorial event is logged before tutorialLink is opened.
                CommonUtil.openLink(fragment.requireActivity(), fragment.tutorialLink)
            }

            9 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }

            10 -> {
                val activity = target as PaymentOtherOptionActivity
                // disableButtonClick receives the clicked view before onPaymentOptionSelected is
                // called with -1.
                activity.disableButtonClick(view)
                activity.onPaymentOptionSelected(-1)
            }

            11 -> {
                AnalysisFragNewKot.onSectionClick(target as AnalysisFragNewKot, view)
            }

            12 -> {
                val fragment = target as SelectPlanFragment
                // If the coupon title already contains "Coupon codes", the click does nothing.
                // Otherwise the optional refer dialog, the event and the coupon sheet all follow.
                if (!fragment.binding!!.tvCouponTitle.text.toString()
                        .contains("Coupon codes")
                ) {
                    // For referralType 1, a refer dialog is shown in addition to the coupon sheet
                    // opened below. Its tvDismiss is wired to ActivityClickListener with the
                    // dialog and kind 11.
                    if (fragment.viewModel.referralType == 1) {
                        val dialogReferBinding = DialogReferBinding.inflate(fragment.layoutInflater)
                        val dialog = Dialog(fragment.requireContext())
                        dialog.setCancelable(true)

                        dialog.setContentView(dialogReferBinding.root)

                        dialogReferBinding.tvDismiss.setOnClickListener(ActivityClickListener(dialog, 11))
                        // The transparent window background leaves only the inflated layout
                        // visible.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    }

                    // The event name depends on the clicked view.
                    if (view.id == R.id.tvApplyReferral) {
                        fragment.getFirebaseAnalytics().logEvent(
                            "Sub_input_have_a_referral_code",
                            null
                        )
                    } else {
                        fragment.getFirebaseAnalytics().logEvent(
                            "Sub_input_have_a_referral_code_end",
                            null
                        )
                    }
                    val sheetDialog =
                        BottomSheetDialog(
                            fragment.requireActivity(), R.style.AppBottomSheetDialogTheme3
                        )
                    val sheetView: View = View.inflate(
                        fragment.requireContext(), R.layout.dialog_apply_coupon, null
                    )
                    sheetDialog.setContentView(sheetView)
                    // The sheet opens fully expanded, and the coupon failure message starts
                    // hidden.
                    sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetView.findViewById<TextView>(R.id.tvCouponFailMsg).visibility =
                        View.GONE
                    val etCoupon =
                        sheetView.findViewById<EditText>(R.id.etCoupon)
                    val tvOR =
                        sheetView.findViewById<TextView>(R.id.tvOR)
                    val rvCoupons =
                        sheetView.findViewById<RecyclerView>(R.id.rvCoupons)
                    val progress_wheel =
                        sheetView.findViewById<ProgressWheel>(R.id.progress_wheel)
                    val tvTotalAmount =
                        sheetView.findViewById<TextView>(R.id.tvTotalAmount)
                    rvCoupons.layoutManager = LinearLayoutManager(
                        fragment.requireContext(), RecyclerView.VERTICAL, false
                    )
                    // CouponTotalTask is posted to run about one second later on this thread's
                    // looper and is given tvTotalAmount. myLooper is non-null here because click
                    // listeners run on the main thread.
                    Handler(Looper.myLooper()!!)
                        .postDelayed(
                            androidx.lifecycle.CouponTotalTask(
                                2,
                                fragment,
                                tvTotalAmount
                            ), 1000
                        )

                    val commonParams = CommonParams.Builder()
                    commonParams.add(
                        fragment.userCacheManager.getToken(),
                        "token"
                    )
                    commonParams.add("YOUR_API_KEY", "apiKey")
                    // Without loaded plans (offline, refused) no currency is sent.
                    commonParams.add(
                        fragment.viewModel.plansResponse.value?.body()?.getCurrency(),
                        "currentCurrencyType"
                    )
                    val params = CommonParams(commonParams)
                    // The spinner is started before the request is made. CouponsCallback receives
                    // the spinner, the list views, the sheet and the activity.
                    progress_wheel.visibility = View.VISIBLE
                    progress_wheel.spin()
                    RestClient.getApiService().getAvailableCoupons(params.map)
                        .enqueue(
                            CouponsCallback(
                                progress_wheel,
                                tvOR,
                                rvCoupons,
                                fragment,
                                sheetDialog,
                                fragment.requireActivity(),
                                params.toString()
                            )
                        )
                    // The apply button passes the text typed in etCoupon, along with the sheet and
                    // fragment, to ApplyCouponClickListener.
                    sheetView.findViewById<TextView>(R.id.tvApplyCoupon)
                        .setOnClickListener(
                            ApplyCouponClickListener(
                                etCoupon,
                                sheetDialog,
                                fragment
                            )
                        )
                    try {
                        // The sheet is shown only while the host activity is neither finishing nor
                        // destroyed. requireActivity throws IllegalStateException if the fragment
                        // is detached; that error, or any error from show, is caught and printed,
                        // and the sheet then stays hidden.
                        if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                            sheetDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                (target as InformationZoneView).a(
                    target.h, target.e_3, target.f
                )
            }
        }
    }
}
