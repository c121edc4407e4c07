/*
 * Routes a click to one of sixteen behaviours, kinds 0 to 14 plus a default, chosen by the integer
 * kind fixed at construction. Each branch first casts target to the type it expects. It then acts
 * only on that object and the clicked view: it dismisses or finishes screens, logs analytics
 * events, writes shared preferences, forwards the click to another view, or builds an Intent with
 * extras and starts an activity. The listener keeps no state of its own. Each kind must be paired
 * with a target of the matching type, or the cast throws ClassCastException on the first click.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ErrorActivity
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.adapter.CategoryInterestAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.HomeBottomSheetBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.home.HomeActivity
import com.valmerix.leaderboardgroupchat.AttachTestActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ShareHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.stripe.android.stripe3ds2.views.InformationZoneView
import kotlin.jvm.internal.Ref

/**
 * Nothing checks the pair of target and kind until onClick runs, so a wrong pairing shows up only
 * when the view is tapped.
 */
class ActionClickListener2(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val selectedItem = target as Ref.IntRef
                // Writes 2 into an IntRef that other code may share, so whoever holds the same
                // IntRef sees which button was pressed; DialogClickListener kind 0 writes 3 into
                // one in the same way.
                selectedItem.element = 2
            }

            1 -> {
                target as CourseActivity
                // The dialog is force-unwrapped, so it must still be set on the activity when this
                // click arrives.
                target.dialog!!.dismiss()
                CommonUtil.logShareEvent(target, "Course Screen WhatsApp Share")
                target.onShareOptionSelected(3)
                // With no share link yet, createShareLink is called to build one. Otherwise the
                // stored link is passed straight to the screenshot share and no link request is
                // made.
                if (TextUtils.isEmpty(target.shareLink)) {
                    target.createShareLink(
                        1,
                        16,
                        true
                    )
                } else {
                    target.takeAndShareScreenshot(
                        1,
                        target.shareLink!!
                    )
                }
            }

            2 -> {
                target as SubCourseActivity
                // Without a network, the no-internet message is shown and nothing is logged or
                // opened.
                if (!CommonUtil.isNetworkAvailable(target.getCurrentActivity())){
                    com.payu.custombrowser.util.Helpers.showNoInternet(target.getCurrentActivity())
                }else {
                    CommonUtil.logPaymentSource(target.getCurrentActivity(), "Dynamic Test")
                    val bundle = Bundle()
                    // The course model supplies catId, catName and courseId, which are passed to
                    // PaymentBaseActivity as extras together with a fixed source label.
                    bundle.putString("catId", target.courseDetailModel.catId)
                    bundle.putString("catName", target.courseDetailModel.catName)
                    bundle.putString("courseId", target.courseDetailModel.courseId)
                    bundle.putString("source", "Dynamic Test Screen")
                    val intent = Intent(target.getCurrentActivity(), PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    target.startActivity(intent)


                    // The ad-click event is logged after startActivity is called; that call only
                    // queues the launch, so the log still runs during this click.
                    target.courseDetailModel.getFirebaseAnalytics().logEvent("DynamicTest_unlimited_dyna_test_ad_click", null)
                }
            }

            3 -> {
                target as AskValmerixAi
                target.firebaseAnalytics!!.logEvent("AskAI_chatScr_ask_ques", null)
                val returnIntent = Intent()
                // Hands RESULT_OK with result_key false back to whichever activity started this
                // one for a result, then closes this screen.
                returnIntent.putExtra("result_key", false)
                target.setResult(Activity.RESULT_OK, returnIntent)
                target.finish()
            }

            4 -> {
                // Delegates to a static helper on ErrorActivity and passes along the clicked view.
                ErrorActivity.resetCheckPermission(target as ErrorActivity, view)
            }

            5 -> {
                target as CategoryInterestAdapter
                val categories = target.categories
                // A selected name of "all", in any letter case, opens the recommended-courses
                // screen. Any other name opens the category screen.
                if (target.selectedCategory.equals(
                        "all",
                        ignoreCase = true
                    )
                ) {
                    if (!CommonUtil.isNetworkAvailable(target.activity)) {
                        com.payu.custombrowser.util.Helpers.showNoInternet(target.activity)
                    } else {
                        val intent = Intent(target.activity, RecommendedCourseActivity::class.java)
                        // The category list is saved as JSON under CAT_ARRAYLIST only when
                        // saveCategories is true. If preferences is null, the safe calls skip the
                        // write without error.
                        if (target.saveCategories) {
                            target.preferences?.edit()?.putString(
                                "CAT_ARRAYLIST",
                                Gson().toJson(categories)
                            )?.apply()
                        }
                        target.activity.startActivity(intent)
                    }
                } else {
                    // index is null when categories is null, and -1 when no category name equals
                    // the selected one.
                    val index =
                        categories?.indexOfFirst { it.name == target.selectedCategory }
                    val bundle = Bundle()
                    // A nonzero sourceType takes catId and catName from preferences instead of the
                    // list, and each defaults to the string "0".
                    if (target.sourceType != 0) {
                        bundle.putString("catId", target.preferences!!.getString("catId", "0"))
                        bundle.putString("catName", target.preferences!!.getString("catName", "0"))
                    } else if (categories != null && (index == null || index != -1)) {
                        // Example: with three categories and the second one selected, index 1 is
                        // below size 3, so element 1 supplies catId and catName.
                        if (index!! < categories.size) {
                            bundle.putString("catId", categories[index].catId.toString())
                            bundle.putString("catName", categories[index].name)
                        }
                    }
                    target.activity.startActivity(
                        Intent(
                            target.activity,
                            CategoryCourseActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }

            6 -> {
                target as DocViewerActivity
                // Only a LiveData value of exactly true counts as subscribed. Both false and a
                // not-yet-set null lead to the subscription prompt.
                if (target.getMContVModel().isActiveSubscriptionOfCourseID().value == true) {
                    // Below API 23, a click from a subscribed user does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        target.openDisplaySettings()
                } else {
                    target.showSubscriptionPrompt(
                        1,
                        "Unlock Display Settings"
                    )
                }
            }

            7 -> {
                target as ReferEarnBottomSheet
                // Same steps as kind 7 of DialogClickListener.
                target.showPending = true
                ShareHelper.share(
                    0,
                    target.requireActivity(),
                    target.firebaseAnalytics!!,
                    ""
                )
            }

            8 -> {
                val viewBinding = target as HomeBottomSheetBinding
                // Forwards the click to btnAction, so that button's own listener runs as if it had
                // been tapped.
                viewBinding.btnAction.callOnClick()
            }

            9 -> {
                target as HomeActivity
                if (!CommonUtil.isNetworkAvailable(target)) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(target)
                } else {
                    target.eventName = "sb_My_Purchases"
                    // `eventName` is set on the line above, so the `!!` cannot fail.
                    target.userCache().firebaseAnalytics.logEvent(target.eventName!!, null)
                    target.startActivity(Intent(target, MyPurchasesActivityK::class.java))
                }
            }

            10 -> {
                val self = target as AttachTestActivity
                self.finish()
            }

            11 -> {
                val fragment = target as PlansPurchaseFragment
                fragment.firebaseAnalytics!!.logEvent(
                    "Sub_couponBox_viewMore_click",
                    null
                )
                // After the event is logged, the click is forwarded to tvCouponBox and that view's
                // listener handles it.
                fragment.binding.tvCouponBox.callOnClick()
            }

            12 -> {
                AnalysisFragNewKot.onReportTypeClick(target as AnalysisFragNewKot, view)
            }

            13 -> {
                val self = target as BottomSheetDialog
                self.dismiss()
            }

            14 -> {
                val fragment = target as SelectPlanFragment
                fragment.getFirebaseAnalytics().logEvent(
                    "Popup_gift_select_plan_continue_click",
                    null
                )

                val intent = Intent(
                    fragment.activity,
                    PaymentOtherOptionActivity::class.java
                )
                // With an empty plan list, none of the plan extras are put, and the payment screen
                // receives only the extras added below.
                if (fragment.viewModel.getPlanList().size > 0) {
                    // An unset position of -1 falls back to the first plan. The 0 is written back
                    // into the view model, so that plan stays selected.
                    if (fragment.viewModel.selectedPosition == -1) {
                        fragment.viewModel.selectedPosition = 0
                    }

                    // Every plan extra is read from the same selected entry, cast to
                    // ViewMorePlansModel.Plan. Plan type is converted to Int, and both amounts are
                    // converted to Double.
                    intent.putExtra(
                        "purchaseType",
                        (fragment.viewModel.getPlanList()[fragment.viewModel.selectedPosition] as ViewMorePlansModel.Plan).getPlantype()
                            .toInt()
                    )
                    intent.putExtra(
                        "actualAmount",
                        (fragment.viewModel.getPlanList()[fragment.viewModel.selectedPosition] as ViewMorePlansModel.Plan).getShowingprice()
                            .toDouble()
                    )
                    intent.putExtra(
                        "subscriptionValidDate",
                        (fragment.viewModel.getPlanList()[fragment.viewModel.selectedPosition] as ViewMorePlansModel.Plan).getSubscriptionValidDate()
                    )
                    intent.putExtra(
                        "plan_name",
                        (fragment.viewModel.getPlanList()[fragment.viewModel.selectedPosition] as ViewMorePlansModel.Plan).getPlanName()
                    )
                    intent.putExtra(
                        "finalAmount",
                        (fragment.viewModel.getPlanList()[fragment.viewModel.selectedPosition] as ViewMorePlansModel.Plan).getFinalPriceAfterUseEmoney()
                            .toDouble()
                    )
                }
                // courseId is always "0" on this path. Category id and name come from preferences
                // and default to an empty string.
                intent.putExtra("courseId", "0")
                intent.putExtra("catId", fragment.sharedPreferences.getString("catId", ""))
                intent.putExtra("catName", fragment.sharedPreferences.getString("catName", ""))
                intent.putExtra("savedAmount", fragment.savedAmount)
                intent.putExtra("inviteCode", fragment.viewModel.inviteCode.value)

                // These extras use safe calls, so when no subscription payment data is loaded,
                // each one is put as null.
                intent.putExtra("currencyType", fragment.viewModel.getSubscriptionPaymentData()?.getCurrencyType())
                intent.putExtra("defaultPaymentGateway", fragment.viewModel.getSubscriptionPaymentData()?.getDefaultPaymentGateway())
                intent.putExtra("GiftEmail", fragment.viewModel.giftEmail)
                intent.putExtra("GiftName", fragment.viewModel.giftName)
                intent.putExtra("GiftPhn", fragment.viewModel.giftPhone)
                // bundleId is converted to Int only when the payment data and its bundle id are
                // both present.
                intent.putExtra(
                    "bundleId",
                    fragment.viewModel.getSubscriptionPaymentData()?.getBundleId()?.toInt()
                )
                intent.putExtra(
                    "isIndianIP",
                    fragment.viewModel.getSubscriptionPaymentData()?.isIndianIP()
                )
                intent.putExtra(
                    "isRazorPaySupport",
                    fragment.viewModel.getSubscriptionPaymentData()?.isRazorPaySupport()
                )
                intent.putExtra(
                    "isPaypalSupport",
                    fragment.viewModel.getSubscriptionPaymentData()?.isPaypalSupport()
                )

                // The launch goes through the host activity with request code 101, so the result
                // arrives in that activity's onActivityResult.
                fragment.requireActivity()
                    .startActivityForResult(intent, 101)
            }

            else -> {
                (target as InformationZoneView).a(
                    target.d_3, target.a, target.b
                )
            }
        }
    }
}
