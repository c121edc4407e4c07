/*
 * Runs one of two actions chosen by kind, casting target and payload to the types that kind
 * expects. Kind 6 takes the HomeActivity from target and the sheet from payload. Kind 7 takes
 * everything from the NewCompProfileActivity in payload and leaves target unused. Any other kind
 * does nothing.
 */
package com.valmerix.Course

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.databinding.ReportDialogBinding
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.NewCompProfileActivity

/**
 * kind 6: the home special-offer sheet's unlock opens the plans; kind 7: the profile report
 * dialog's submit sends the report as feedback and closes the dialog.
 */
class ClickAction(private val kind: Int, private val target: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val activity = target as HomeActivity
                (payload as BottomSheetDialog).dismiss()
                activity.userCache().firebaseAnalytics.logEvent("half_screen_pop_Special_offer_unlock_click", null)
                activity.startActivity(Intent(activity, PaymentBaseActivity::class.java))
            }
            7 -> {
                // The reported user's id is the "userId" extra of the profile screen's own
                // launching intent.
                val activity = payload as NewCompProfileActivity
                val params = CommonParams.Builder().add(activity.userCacheManager.token, "token")
                    .add("YOUR_API_KEY", "apiKey").add("report_profile", "type")
                    .add(activity.intent.getStringExtra("userId"), "userId")
                // The request runs asynchronously and ReportAnswer shows its toast later, while
                // the dialog below closes at once without waiting for the answer.
                RestClient.getApiService().addFeedback(CommonParams(params).map).enqueue(ReportAnswer(activity, "Reported"))
                activity.reportDialog?.dismiss()
            }
        }
    }
}
