/*
 * Runs one deferred step, chosen by the integer id given at construction, against a target cast to
 * the type that step expects. Because it is a Runnable, the step can be queued and executed later.
 * Ids 0 to 3 resume activity work: applying a pending state, hiding a loader then submitting a
 * pending code or loading default plans, and starting a payment. Id 4 decides whether to show a
 * special-offer bottom sheet on the home screen and records banner flags in preferences. Id 5
 * requests a layout pass on a view. Every other id hands the target to external code.
 */
package com.valmerix.Course

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.databinding.SpecialOfferDialogBinding
import com.valmerix.home.HomeActivity
import com.valmerix.util.BannerState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payu.custombrowser.Bank

class DeferredActionRunnable(
    val target: Any,
    val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val activity = target as SubCourseActivity
                // pendingState is read when the runnable executes, not when it was built. The
                // value applied is whatever was last set before execution.
                activity.applyState(activity.pendingState)
            }
            1 -> {
                ContentDisplayActivity.runPendingUpdate(target as ContentDisplayActivity)
            }
            2 -> {
                // For id 2 the target is the load callback, not the activity. The enclosing
                // payment activity is reached through outer.
                val outer = (target as SubscriptionPaymentActivity_Depricated.LoadCallback).outer
                outer.binding.loaderView.visibility = View.GONE
                outer.binding.loaderView.cancelAnimation()

                // The loader is already hidden on both paths. TextUtils.isEmpty treats null and ""
                // alike, so either falls back to loadDefaultPlans, while pendingCode "ABC" calls
                // submitCode("ABC", "").
                if (!TextUtils.isEmpty(outer.pendingCode))
                    outer.submitCode(outer.pendingCode, "")
                else
                    outer.loadDefaultPlans()
            }
            3 -> {
                val activity = target as SubscriptionPaymentBaseClass
                activity.proceedPayment(activity.planId, activity.paymentDetails.amount.toString(), false)
            }
            4 -> {
                val activity = target as HomeActivity
                // The offer sheet is considered only when both stored prices are non-empty. If
                // either is missing or empty, the else branch writes the same three banner flags
                // without showing anything.
                if (!activity.userCache().defaultPreferences!!.getString("showingprice", "").isNullOrEmpty()
                    && !activity.userCache().defaultPreferences!!.getString("priceAfterEmoneyApply", "")
                        .isNullOrEmpty()
                ) {
                    // bannerState is shared through HomeActivity's companion. It is set to
                    // INFINITY just before the sheet is shown, so later runs of id 4 skip this
                    // whole block and change no flags.
                    if (HomeActivity.bannerState == null) {
                        val binding = SpecialOfferDialogBinding.inflate(activity.layoutInflater)
                        val sheet = BottomSheetDialog(activity)
                        sheet.setContentView(binding.root)
                        sheet.setCancelable(true)

                        activity.userCache().firebaseAnalytics.logEvent("half_screen_pop_Special_offer_view", null)

                        val dataEnrolled = activity.userCache().catNameEnrolled!!
                        // Names longer than 8 characters put a line break before the category
                        // name. For example, a 12-character name gives a two-line title and a
                        // 5-character name a single line. A null catNameEnrolled throws here via
                        // !!.
                        if (dataEnrolled.length > 8)
                            binding.tvTitle.text = String.format(
                                "Unlock %s+ courses of\n %s at",
                                activity.userCache().includedCourseSize, activity.userCache().catNameEnrolled
                            )
                        else
                            binding.tvTitle.text = String.format(
                                "Unlock %s+ courses of %s at",
                                activity.userCache().includedCourseSize, activity.userCache().catNameEnrolled
                            )

                        val priceWithoutDiscount =
                            activity.userCache().defaultPreferences!!.getString("showingprice", "")
                        binding.tvOriginalPrice.text = priceWithoutDiscount
                        val priceAfterApply =
                            activity.userCache().defaultPreferences!!.getString("priceAfterEmoneyApply", "")
                        binding.tvOfferPrice.text = priceAfterApply
                        // OR-ing STRIKE_THRU_TEXT_FLAG keeps the existing paint flags and strikes
                        // through the original price.
                        binding.tvOriginalPrice.paintFlags =
                            binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        binding.btnUnlock.setOnClickListener(ClickAction(6, activity, sheet))

                        try {
                            // Returning here leaves the sheet unshown and bannerState and the
                            // preferences unchanged, since those writes come after this check. A
                            // null instance throws inside the try and is caught, which also skips
                            // them.
                            if (activity.instance!!.isFinishing || activity.instance!!.isDestroyed) return

                            HomeActivity.bannerState = BannerState.INFINITY

                            // The three flags are written before show. So they are recorded even
                            // if show throws and the exception is caught below.
                            activity.userCache().defaultPreferences!!.edit()
                                .putBoolean("fullBAnnerOneViewed", true).apply()
                            activity.userCache().defaultPreferences!!.edit()
                                .putBoolean("banner_special_offer", false).apply()
                            activity.userCache().defaultPreferences!!.edit()
                                .putBoolean("banner_coupon_unlock", false).apply()
                            sheet.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    activity.userCache().defaultPreferences!!.edit().putBoolean("fullBAnnerOneViewed", true)
                        .apply()
                    activity.userCache().defaultPreferences!!.edit().putBoolean("banner_special_offer", false)
                        .apply()
                    activity.userCache().defaultPreferences!!.edit().putBoolean("banner_coupon_unlock", false)
                        .apply()
                }
            }
            5 -> {
                (target as View).requestLayout()
            }
            6 -> {
                Bank.Y(target as Bank)
            }
            else -> {
                (target as com.truecaller.android.sdk.common.callbacks.d).d(true)
            }
        }
    }
}
