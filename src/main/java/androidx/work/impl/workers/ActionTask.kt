/*
 * Wraps a target object and an integer selector in a Runnable, so one class can carry several
 * unrelated callbacks. run casts target to the type the selector expects and then acts on it:
 * cancelling a coroutine Job, refreshing the home screen, re-requesting subscription details,
 * reloading the unattempted-test data, starting document audio, or showing a full-screen upgrade
 * dialog. Each caller must pair the selector with a target of the matching type, since nothing is
 * checked before the cast.
 */
package androidx.work.impl.workers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmerix.Course.CourseActionListener
import com.valmerix.Course.DialogClickListener
import com.valmerix.R
import com.valmerix.ViewActionListener
import com.valmerix.ViewClickListener
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.SubscriptionPaymentListener
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.FaqBinding
import com.valmerix.home.HomeActivity
import com.valmerix.util.BannerState
import com.facebook.internal.q
import com.facebook.internal.s
import kotlinx.coroutines.Job

/**
 * Runs one of several small actions on [target]; [actionId] selects which one.
 */
class ActionTask(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {

    /**
     * Selector 6 is outside 0 to 5, so run takes the default branch and calls a() on callback.
     */
    constructor(callback: s.b, extra: q) : this(callback, 6)

    override fun run() {
         // A selector outside 0 to 5 falls to the default branch, so [target] must then be an s.b, or
         // the cast throws ClassCastException.
         when (actionId) {
             // Cancels with no cause given.
             0 -> {
                 (target as Job).cancel(null)
             }
             1 -> {
                 // Target must be a RefreshReceiver; the work runs on its owning activity, not on
                 // the receiver itself.
                 val receiver = target as HomeActivity_Depriicated.RefreshReceiver
                 val activity = receiver.activity
                 activity.reloadData()
                 activity.reloadViews()
                 activity.binding.homeContent.loadingView.visibility = View.GONE
             }
             2 -> {
                 val listener = target as SubscriptionPaymentListener
                 val paymentBase = listener.activity
                 paymentBase.requestDetails(paymentBase.token, paymentBase.details.id.toString(), false)
             }

             3 -> {
                 val unattemptedTestActivity = target as UnAttemptedTestActivity
                 unattemptedTestActivity.loadData(unattemptedTestActivity.requestKey, unattemptedTestActivity.requestId.toString())
             }

             4 -> {
                 val docViewer = target as DocViewerActivity
                 docViewer.playPositionBasedAudio()
             }

             5 -> {
                 val homeActivity = target as HomeActivity
                 // The pop-up banner is only shown once, while no banner state is set yet
                 if (HomeActivity.visibilePopUpBannerForm == null) {
                     // The state is set first, so any later run of selector 5 skips this whole
                     // block.
                     HomeActivity.visibilePopUpBannerForm = BannerState.INFINITY
                     // Three banner flags are reset to false, each through its own editor and its
                     // own asynchronous apply.
                     homeActivity.userCache().defaultPreferences!!.edit().putBoolean("fullBAnnerOneViewed", false).apply()
                     homeActivity.userCache().defaultPreferences!!.edit().putBoolean("banner_special_offer", false).apply()
                     homeActivity.userCache().defaultPreferences!!.edit().putBoolean("banner_coupon_unlock", false).apply()
                     homeActivity.userCache().firebaseAnalytics.logEvent("half_screen_pop_banner_ad_view", null)
                     val binding = FaqBinding.bind(homeActivity.layoutInflater.inflate(R.layout.dialog_upgrade_infinity_copy, null, false))
                     val builder = AlertDialog.Builder(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                     builder.setView(binding.scrollView)
                     val dialog = builder.create()
                     // The outside area, close icon and later text each get a listener that holds
                     // this dialog.
                     binding.clOutside.setOnClickListener(DialogClickListener(dialog, 5))
                     val perMonthCost = homeActivity.userCache().defaultPreferences!!.getString("per_month_cost", "99")
                     val currency = homeActivity.userCache().defaultPreferences!!.getString("total_emoney_currency", "₹")
                     // With no saved values the defaults apply: currency "₹" and cost "99" give
                     // the start_at_just text followed by " ₹99/month".
                     val startAtPrice = String.format(
                         homeActivity.getString(R.string.start_at_just) + " %s%s/month", currency,
                         perMonthCost
                     )
                     binding.tvPrice.setText(startAtPrice)
                     // The upgrade button's listener also receives the activity and the binding,
                     // along with the dialog.
                     binding.btnUpgrade.setOnClickListener(CourseActionListener(homeActivity, binding, dialog, 3))
                     binding.ivClose.setOnClickListener(ViewClickListener(dialog, 6))
                     binding.tvLater.setOnClickListener(ViewActionListener(dialog, 6))
                     dialog.show()
                 }
             }

             else -> {
                 (target as s.b).a()
             }
         }
    }
}
