/*
 * Turns a click into one of several screen actions, chosen by actionId, with target cast to the
 * class that branch expects. Each instance is fixed to one target and one id when built, and
 * nothing checks that pairing until the click, when a mismatched target fails its cast with a
 * ClassCastException. Branches open a date picker, dismiss dialogs, finish a web view as
 * cancelled, collapse the learn screen's included-courses list, or start card payment on the
 * other-options payment screen. Any id other than 0 to 6 goes to that payment branch.
 */
package com.valmerix

import android.app.Activity
import android.view.View
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.activity.WebViewActivity
import com.valmerix.customViews.LoadingDialog
import com.valmerix.fragment.BottomSheetFragment
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.util.CommonUtil

class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val paymentCardsActivity = target as PaymentCardsActivity
                val datePicker = paymentCardsActivity.datePickerFragment
                // The picker is shown only when it is not already added, since showing an added
                // fragment again would fail on a quick second tap.
                if (!datePicker.isAdded) {
                    datePicker.x1 = paymentCardsActivity.dateSetListener
                    datePicker.show(paymentCardsActivity.supportFragmentManager, "DatePicker")
                }
            }
            1 -> {
                // The target is the inner handler; the work is done on its enclosing screen
                val subPayBase = (target as SubscriptionPaymentBaseClass.JoinPopupHandler).parent
                subPayBase.mFirebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                subPayBase.mPopUpJoinCourse.dismiss()
            }
            2 -> {
                val webViewActivity = target as WebViewActivity
                // RESULT_CANCELED tells the activity that started this one that it closed with no
                // result.
                webViewActivity.setResult(Activity.RESULT_CANCELED)
                webViewActivity.finish()
            }
            3 -> {
                val courseFrag = (target as CourseSubFragment.ClickHandler).parent
                courseFrag.onActionClick()
            }
            4 -> {
                val learnFrag = target as LearnFragmentNew
                // Collapsing the list brings view-all back and hides view-less.
                learnFrag.viewModel.bindInfinityOption!!.tvViewAll.visibility = View.VISIBLE
                learnFrag.viewModel.bindInfinityOption!!.tvViewLess.visibility = View.GONE
                learnFrag.viewModel.firebaseAnalytics.logEvent("Sub_courses_viewless_click", null)
                // The label changes only above 5 included courses. With 14 it reads "View 5 more"
                // (14 minus 9). With 6 to 9 the view-all toggle is hidden instead, and at 5 or
                // fewer neither changes.
                if (learnFrag.viewModel.includedCourseSize > 5) {
                    if (learnFrag.viewModel.includedCourseSize > 9)
                        androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvIncludingCourses.text =
                            String.format(
                                "View %s more",
                                learnFrag.viewModel.includedCourseSize - 9
                            )
                    else
                        androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvViewAll.visibility = View.GONE
                }
                androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvIncludingCourses
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                // The adapter's mIncCourseSize is set to 9, the same number subtracted in the
                // label, and the whole list is redrawn.
                learnFrag.includedCoursesAdapter!!.mIncCourseSize = 9
                learnFrag.includedCoursesAdapter!!.notifyDataSetChanged()
                learnFrag.viewModel.firebaseAnalytics.logEvent("Sub_view_less_btn", null)
            }
            5 -> {
                (target as BottomSheetFragment).dismiss()
            }
            6 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }
            else -> {
                val paymentOtherOptionActivity = target as PaymentOtherOptionActivity
                paymentOtherOptionActivity.disableButtonClick(view)
                // The cached user data is copied into the view model on every click, before any
                // path is chosen.
                paymentOtherOptionActivity.viewModel.userData =
                    paymentOtherOptionActivity.userCacheManager!!.getUserData()
                paymentOtherOptionActivity.selectedPaymentOption = "Pay via Card"
                paymentOtherOptionActivity.firebaseAnalytics!!.logEvent("Sub_intnational_pay_card_click", null)
                // There are three outcomes. A logged-in international user goes to card payment in
                // mode 0. A non-international user with a pending order gets a loading dialog
                // while the order is created, and any other non-international user is shown the
                // payment options. An international user who is not logged in gets nothing further
                // here.
                if (paymentOtherOptionActivity.isInternational) {
                    if (CommonUtil.isUserLoggedIn(
                            paymentOtherOptionActivity.sharedPreferences,
                            paymentOtherOptionActivity.userCacheManager,
                            paymentOtherOptionActivity
                        )
                    ) {
                        paymentOtherOptionActivity.paymentMode = 0
                        paymentOtherOptionActivity.proceedToPayment(0)
                    }
                } else if (paymentOtherOptionActivity.viewModel.isOrderPending) {
                    LoadingDialog.show(paymentOtherOptionActivity)
                    paymentOtherOptionActivity.viewModel.createOrder()
                } else {
                    paymentOtherOptionActivity.showPaymentOptions()
                }
            }
        }
    }
}
