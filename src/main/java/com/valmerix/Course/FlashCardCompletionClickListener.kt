/*
 * Dispatches a third group of clicks by caseId, using a single untyped target that each branch
 * casts to the type it needs. Note that the constructor takes target first and caseId second.
 * Branches confirm a bind dialog, open payment from the saved list or from flash cards, confirm a
 * common dialog, delegate to the analysis fragment and close the congratulation screen. Any other
 * caseId opens login.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.MySavedListActivity
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.commondialog.CommonDialog
import com.valmerix.databinding.BindDialogBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.CongratulationScreenActivity
import com.valmerix.util.CommonUtil

class FlashCardCompletionClickListener(@JvmField val target: Any?, @JvmField val caseId: Int): View.OnClickListener
{
    override fun onClick(v: View)
    {
        when (caseId)
        {
            // Forwards the click by running the confirm button's own listener, so both controls
            // share one action.
            0 -> (target as BindDialogBinding).btnConfirm.callOnClick()
            // With no network, a message is shown and nothing else runs. Category values default
            // to empty strings here, while the flash-card branch defaults them to "0".
            1 -> {
                (target as MySavedListActivity).let {
                    if (!CommonUtil.isNetworkAvailable(it)) {
                        com.payu.custombrowser.util.Helpers.showNoInternet(it)
                        return
                    }
                    val bnd = Bundle().apply {
                        putString("catId", it.getDefaultPrefs().getString("catId", ""))
                        putString("catName", it.getDefaultPrefs().getString("catName", ""))
                        putString("courseId", "0")
                        putString("source", "StudyNest Pricing Learn Tab")
                    }
                    val intent = Intent(it, PaymentBaseActivity::class.java)
                    intent.putExtras(bnd)
                    it.startActivity(intent)
                    it.firebaseAnalytics.logEvent("MySavedList_PerMonthPricing_click",null)
                }
            }
            2 -> {
                (target as FlashCardSlidesAdapter).let {
                    // The Bundle sent to the payment screen is the value returned by the logging
                    // call, extended with category and course values. preferences must be non-null
                    // or the !! throws.
                    val bnd = androidx.compose.foundation.EventLogger.log(it.analytics, "FlashCard_unlock_all_fsh_click", null).apply {
                        putString("catId", it.preferences!!.getString("catId", "0"))
                        putString("catName", it.preferences!!.getString("catName", "0"))
                        putString("courseId", "0")
                    }
                    val intent = Intent(it.context, PaymentBaseActivity::class.java)
                    intent.putExtras(bnd)
                    it.context.startActivity(intent)
                }
            }
            // The listener's confirmation runs before the dialog is dismissed.
            3 -> {
                (target as CommonDialog).apply {
                    listener.onConfirm()
                    alertDialog.dismiss()
                }
            }
            4 -> AnalysisFragNewKot.handleClick(target as AnalysisFragNewKot, v)
            5 -> (target as CongratulationScreenActivity).finish()
            else -> (target as Activity).let { it.startActivity(Intent(it, LoginActivity::class.java)) }
        }
    }
}
