/*
 * Handles clicks for many screens in one listener, choosing the branch by actionId and casting
 * target to the class that branch expects. Each instance is bound to one target and id when built,
 * so a wrong pairing shows up as a ClassCastException on click. The largest branch reads the card
 * form, converts the amount to smallest units and hands a card payload to the payment SDK for
 * validation. Other branches toggle the learn screen's unlock-courses panel, reset the home side
 * bar's More section, route the other-options payment screen, or start another activity. Ids above
 * 11 go to the challenge-view branch.
 */
package com.valmerix

import android.content.Intent
import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.customViews.LoadingDialog
import com.valmerix.fragment.JoinCourseClickHandler
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.stripe3ds2.transaction.ChallengeAction
import org.json.JSONObject
import java.util.Locale

class MultiActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val paymentCardsActivity = target as PaymentCardsActivity
                var expiryMonth = ""
                var expiryYear = ""
                // upiId is read from the card-name field and sent as card[name].
                val upiId =
                    (paymentCardsActivity.binding.inPaymentCards.tilCardName as TextInputEditText).text.toString()
                // Spaces are removed, so "1234 5678 9012 3456" is sent as "1234567890123456".
                val cardNumber =
                    ((paymentCardsActivity.binding.inPaymentCards.tilCardNumber as TextInputEditText).text
                        .toString()).replace(
                        " ",
                        ""
                    )
                val expiry =
                    (paymentCardsActivity.binding.inPaymentCards.tilExpDate as TextInputEditText).text.toString()
                // Expiry is split at the first '/', so "08/27" gives month "08" and year "27". One
                // without a '/' leaves both empty, which the validation reports.
                if (expiry.contains('/')) {
                    val divider = expiry.indexOf('/')
                    expiryMonth = expiry.substring(0, divider)
                    expiryYear = expiry.substring(divider + 1)
                }
                val cvv = (paymentCardsActivity.binding.inPaymentCards.tilCvv as TextInputEditText).text.toString()
                // If card name, number, expiry or CVV is empty, the click returns here, before any
                // payload is built and with nothing shown.
                if (TextUtils.isEmpty(cvv) || TextUtils.isEmpty(expiry) || TextUtils.isEmpty(upiId) || TextUtils.isEmpty(
                        cardNumber
                    )
                ) {
                    return
                }

                val totalAmount = paymentCardsActivity.amount
                // Converts to the currency's smallest unit, so "499.50" becomes 49950.0. It is
                // rounded when sent, as 19.99 * 100 is 1998.9999999999998.
                val amount: Double = totalAmount!!.toDouble() * 100

                // Once the constructor returns, payload is non-null. An exception from a later put
                // in this try is printed, and the card fields are still added below.
                var payload: JSONObject? = null
                try {
                    payload = JSONObject()
                    // The currency code is upper-cased, whatever the device's language, before it is sent.
                    payload.put("currency", paymentCardsActivity.currency!!.uppercase(Locale.ROOT))
                    // Math.round gives a Long, which is then converted to Int, so 49950.0 is sent
                    // as 49950.
                    payload.put("amount", Math.round(amount).toInt())
                    payload.put("contact", paymentCardsActivity.number)
                    payload.put("email", paymentCardsActivity.email)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (payload != null) {
                    try {
                        payload.put("method", "card")
                        payload.put("card[name]", upiId)
                        payload.put("card[number]", cardNumber)
                        payload.put("card[expiry_month]", expiryMonth)
                        payload.put("card[expiry_year]", expiryYear)
                        payload.put("card[cvv]", cvv)
                        payload.put("order_id", paymentCardsActivity.orderId)
                        // An exception while building or validating is shown as the card status.
                        paymentCardsActivity.razorpay!!.validateFields(payload,
                            com.airbnb.lottie.value.b(paymentCardsActivity, payload))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        paymentCardsActivity.binding.tvCardStatus.text = e.message
                    }
                }
            }
            1 -> ContentDisplayActivity.onActionViewClick(target as ContentDisplayActivity, view)
            2 -> (target as RecommendedTestActivity).onActionClick()
            3 -> {
                // NEW_TASK with CLEAR_TASK removes the current task's activities, so back from
                // JoinNewCourseActivity does not return here. The three boolean extras go with the
                // launch.
                val fragment = (target as JoinCourseClickHandler).fragment
                val intent = Intent(fragment.activity, JoinNewCourseActivity::class.java)
                intent.putExtra("show_all_courses", false)
                intent.putExtra("default_selection", false)
                intent.putExtra("isFromLeaveActivity", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
            }
            4 -> {
                val learnFrag = target as LearnFragmentNew
                learnFrag.viewModel.firebaseAnalytics.logEvent(
                    "LearnScr_unlock_courses_btn_click",
                    null
                )
                // The isUnlockCoursesExpanded flag, not the panel's visibility, decides the
                // direction. Any other code that shows or hides the panel must keep the flag in
                // step.
                if (learnFrag.isUnlockCoursesExpanded) {
                    learnFrag.isUnlockCoursesExpanded = false
                    androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvCourseInfinity.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_down_arrow_grey,
                        0
                    )
                    // Collapsing leaves the view-all section as it was.
                    androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).clInfinityUnlockCourses.visibility = View.GONE
                } else {
                    learnFrag.isUnlockCoursesExpanded = true
                    androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvCourseInfinity.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_up_arrow_grey,
                        0
                    )
                    androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).clInfinityUnlockCourses.visibility = View.VISIBLE
                    // Expanding also closes the view-all section if it is open and resets its
                    // arrow to down, so this click never leaves both sections open.
                    if (learnFrag.viewModel.bindInfinityOption!!.clViewAllCourses.visibility == View.VISIBLE) {
                        androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).tvInfinityViewAll.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_bulb_infinity,
                            0,
                            R.drawable.ic_down_arrow_grey,
                            0
                        )
                        androidx.compose.ui.graphics.colorspace.ScreenHelpers.infinityOptions(learnFrag).clViewAllCourses.visibility = View.GONE
                    }
                }

            }
            5 -> {
                val homeActivity = target as HomeActivity
                // eventName stays set on the activity after the event is logged.
                homeActivity.eventName = "sb_More"
                homeActivity.userCache().firebaseAnalytics.logEvent(homeActivity.eventName!!, null)
                val userData = homeActivity.userCache().userData
                // A null userData counts as logged out. Logged in shows the logout row and logout
                // request and hides login, and logged out does the reverse. tvLogout is hidden
                // either way.
                if (userData != null && userData.isLoggedIn()) {
                    homeActivity.binding!!.sbMore.clLogin.visibility = View.GONE
                    homeActivity.binding!!.sbMore.tvLogout.visibility = View.GONE
                    homeActivity.binding!!.sbMore.clLogout.visibility = View.VISIBLE
                    homeActivity.binding!!.sbMore.requestLogout.visibility = View.VISIBLE
                } else {
                    homeActivity.binding!!.sbMore.clLogin.visibility = View.VISIBLE
                    homeActivity.binding!!.sbMore.tvLogout.visibility = View.GONE
                    homeActivity.binding!!.sbMore.clLogout.visibility = View.GONE
                    homeActivity.binding!!.sbMore.requestLogout.visibility = View.GONE
                }
                // Whatever the login state, the stories card, both titles and the home entry are
                // shown and the main menu is hidden.
                homeActivity.binding!!.sbMore.sbProfile.cvStories.visibility =
                    View.VISIBLE
                homeActivity.binding!!.sbMore.tvTitle.visibility = View.VISIBLE
                homeActivity.binding!!.sbMore.sbHome.visibility = View.VISIBLE
                homeActivity.binding!!.sbMore.tvHomeTitle.visibility = View.VISIBLE
                homeActivity.binding!!.sbMore.clMainMenu.visibility = View.GONE
            }
            6 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }
            7 -> {
                val paymentOtherOptionActivity = target as PaymentOtherOptionActivity
                // This gives the same three outcomes as the card-click path in
                // ActionClickListener, but tested in the other order. A pending order is created
                // even for an international user, who reaches proceedToPayment only when no order
                // is pending. This path logs no event and does not refresh user data first.
                if (paymentOtherOptionActivity.viewModel.isOrderPending) {
                    LoadingDialog.show(paymentOtherOptionActivity)
                    paymentOtherOptionActivity.viewModel.createOrder()
                } else if (paymentOtherOptionActivity.isInternational) {
                    if (CommonUtil.isUserLoggedIn(
                            paymentOtherOptionActivity.sharedPreferences,
                            paymentOtherOptionActivity.userCacheManager,
                            paymentOtherOptionActivity
                        )
                    ) {
                        paymentOtherOptionActivity.paymentMode = 0
                        paymentOtherOptionActivity.proceedToPayment(0)
                    }
                } else {
                    paymentOtherOptionActivity.showPaymentOptions()
                }
            }
            8 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                // With ?. a null analytics instance or a null dialog just skips that step.
                plansPurchaseFragment.firebaseAnalytics?.logEvent(
                    "Sub_offer_applied_popup_join_click",
                    null
                )
                plansPurchaseFragment.offerAppliedDialog?.dismiss()
            }
            9 -> {
                val newCompProfileActivity = target as NewCompProfileActivity
                // getInstance returns the app's shared analytics instance, so calling it on each
                // click creates no new one.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(newCompProfileActivity)
                mFirebaseAnalytics.logEvent("OtherProfile_Comparison_click", null)
            }
            10 -> {
                // This works for any Activity: it opens HomeActivity with no flags, then finishes
                // itself so back does not return to it.
                val activity = target as Activity
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            11 -> (target as SearchView).k()
            else -> {
                val challengeView = target as com.stripe.android.stripe3ds2.views.h
                val vm = challengeView.V()
                val challengeAction: ChallengeAction = challengeView.Q()
                vm.g_3.postValue(challengeAction)
            }
        }
    }
}
