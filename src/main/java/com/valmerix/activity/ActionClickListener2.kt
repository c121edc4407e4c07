/*
 * Routes one View.OnClickListener implementation to many screens. The constructor stores a host
 * object and an integer, and on each click that integer picks which host class to cast to and
 * which action to run. The actions dismiss dialogs, open payment or share screens, copy a referral
 * code to the clipboard and log analytics events. No state is kept between clicks. Each branch
 * casts without checking, so the listener must be built with an actionId that matches the host's
 * actual class.
 */
package com.valmerix.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.CouponCodeCallback
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.MessageUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.custombrowser.Bank

/**
 * target is declared as View.OnCreateContextMenuListener, so whatever concrete class a branch
 * casts it to must also implement that interface. actionId is fixed at construction and decides
 * the branch on every click.
 */
class ActionClickListener2(
    val target: View.OnCreateContextMenuListener,
    val actionId: Int
) : View.OnClickListener {
    /**
     * view may be null. Only branch 7 forces it non-null with !!, and the other branches either
     * pass it on or ignore it.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> ContentDisplayActivity.handleViewClick(target as ContentDisplayActivity, view)

            1 -> (target as HomeActivity_Depriicated).menuController.open()

            2 -> {
                val activity = target as MySavedListActivity
                // When the network check fails, d.H is called and the payment screen is not opened.
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(activity)
                } else {
                    activity.firebaseAnalytics.logEvent("MySavedList_test_oth_unlock_click", null)
                    // bundleId 0 is the only extra passed. The result returns to
                    // MySavedListActivity's onActivityResult with request code 200.
                    val bundle = Bundle()
                    bundle.putInt("bundleId", 0)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivityForResult(intent, 200)
                }
            }

            3 -> (target as SubscriptionPaymentBaseClass).paymentDialog.dismiss()

            4 -> {
                val activity = target as TestActivity
                activity.firebaseAnalytics.logEvent("TestScr_submitScr_cancel_btn_click", null)
                val adapter = activity.questionAdapter
                val submitButton = adapter.submitButton
                // The submit button label is restored only if the button exists and is visible:
                // exit mode gets exit_test, otherwise submit_test. The submit dialog is closed in
                // either case.
                if (submitButton != null && submitButton.visibility == View.VISIBLE) {
                    if (adapter.isExitMode) {
                        adapter.submitButton.setText(R.string.exit_test)
                    } else {
                        adapter.submitButton.setText(R.string.submit_test)
                    }
                }
                activity.submitDialog.dismiss()
            }

            5 -> {
                val fragment = target as ReferEarnBottomSheet
                // getSystemService can return null and binding is nullable, so the !! below throw
                // NullPointerException if either is null.
                val clipboardManager = ContextCompat.getSystemService(
                    fragment.requireActivity(),
                    ClipboardManager::class.java
                )
                val binding = fragment.binding!!
                // The copied text is whatever the share-code view shows at the moment of the
                // click.
                val data = ClipData.newPlainText(
                    "label",
                    binding.inShareCode.tvShareCodeValue.text.toString()
                )
                clipboardManager!!.setPrimaryClip(data)
                val activity = fragment.requireActivity()
                MessageUtils.showMessage(activity, "Copied")
            }

            6 -> (target as GroupDetailActivity).onBackPressed()

            7 -> {
                val activity = target as PaymentOtherOptionActivity
                // A null view throws here before selectOption runs, so in that case no option is
                // selected.
                activity.disableButtonClick(view!!)
                activity.selectOption(-3)
            }

            8 -> (target as BottomSheetDialog).dismiss()

            9 -> AnalysisFragNewKot.handleActionClick(target as AnalysisFragNewKot, view)

            10 -> {
                val activity = target as NewCompProfileActivity
                val instance = FirebaseAnalytics.getInstance(activity)
                instance.logEvent("Otherprofile_invite_friend_click", null)
                // The cached coupon code decides the path. A missing value reads as "" and counts
                // as empty, which triggers a server fetch; a non-empty value is shared right away.
                if (TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    // The request carries the user token and the API key under the keys token and
                    // apiKey. enqueue does not block, so CouponCodeCallback receives the response
                    // later.
                    val builder = CommonParams.Builder()
                    builder.add(activity.userCacheManager.token, "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    val params = CommonParams(builder)
                    RestClient.getApiService().getUserSpecificCouponCode(params.map)
                        .enqueue(CouponCodeCallback(activity))
                } else if (!TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    // The share text ends with the coupon code as the referrer parameter; for
                    // example, a stored code ABC gives a link ending in referrer=ABC.
                    val text =
                        "Hey, I am using the LearnHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.learnhub&referrer=" +
                                activity.defaultSharedPref.getString("user_coupon_code", "")
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    // createChooser lets the user pick which app receives the text/plain share.
                    activity.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }

            11 -> (target as Dialog).dismiss()

            else -> Bank.C(target as Bank, view)
        }
    }
}
