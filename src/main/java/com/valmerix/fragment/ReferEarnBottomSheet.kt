/*
 * Shows the refer-and-earn bottom sheet. onCreateView binds each view by hand, failing fast when
 * one is missing. It fills the texts from values cached in default shared preferences and asks the
 * server for the user's coupon code when none is cached and the network is up. It also wires the
 * share, copy and WhatsApp buttons. onCreateDialog keeps the dialog so that onResume can close it
 * later. When showPending is set and the fragment has stopped and then resumed, onResume closes
 * the sheet and shows a short-lived share dialog.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.ActionIds
import com.valmerix.Course.DialogClickListener
import com.valmerix.LayoutIds
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.ActivityClickListener

import com.valmerix.databinding.CopyBinding
import com.valmerix.databinding.ReferralBinding
import com.valmerix.databinding.ShareCodeBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

class ReferEarnBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: CopyBinding
    lateinit var userCacheManager: UserCacheManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var preferences : SharedPreferences
    /**
     * onResume acts only when both flags are true and then resets both, so the share dialog
     * appears once per request.
     */
    var showPending = false
    /**
     * Set by every onStop and never cleared except in that onResume branch.
     */
    var wasStopped = false
    lateinit var sheetDialog: Dialog

    /**
     * ShowListener is attached before the dialog is returned, so it is in place before the first
     * show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        sheetDialog = super.onCreateDialog(savedInstanceState)
        sheetDialog.setOnShowListener(ShowListener())
        return sheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // The passed container is not used; the inflated root becomes the root of CopyBinding and
        // the returned view.
        val view = layoutInflater.inflate(LayoutIds.fragment_refer_earn_bottom_sheet, null, false)

        // Bind the layout's views; any missing view fails with the view's resource name
        val inShareCode = androidx.compose.foundation.text.e0.k(ActionIds.in_shareCode, view)
            ?: throw missingView(view, ActionIds.in_shareCode)
        val tvCopyCode = androidx.compose.foundation.text.e0.k(ActionIds.tvCopyCode, inShareCode) as TextView?
            ?: throw missingView(inShareCode, ActionIds.tvCopyCode)
        val tvShareCode = androidx.compose.foundation.text.e0.k(ActionIds.tvShareCode, inShareCode) as TextView?
            ?: throw missingView(inShareCode, ActionIds.tvShareCode)
        val tvShareCodeValue = androidx.compose.foundation.text.e0.k(ActionIds.tvShareCodeValue, inShareCode) as TextView?
            ?: throw missingView(inShareCode, ActionIds.tvShareCodeValue)
        // Views looked up without keeping the result are still required to exist, so the layout
        // check covers them too.
        androidx.compose.foundation.text.e0.k(ActionIds.tvShareYourCode, inShareCode)
            ?: throw missingView(inShareCode, ActionIds.tvShareYourCode)
        val tvWhatsapp = androidx.compose.foundation.text.e0.k(ActionIds.tvWhatsapp, inShareCode) as TextView?
            ?: throw missingView(inShareCode, ActionIds.tvWhatsapp)
        val shareCodeBinding = ShareCodeBinding(
            inShareCode as CardView,
            tvCopyCode,
            tvShareCode,
            tvShareCodeValue,
            tvWhatsapp,
            5
        )

        val inYourReferral = androidx.compose.foundation.text.e0.k(ActionIds.inYourReferral, view)
            ?: throw missingView(view, ActionIds.inYourReferral)
        androidx.compose.foundation.text.e0.k(ActionIds.ivEmoneyEarned, inYourReferral)
            ?: throw missingView(inYourReferral, ActionIds.ivEmoneyEarned)
        androidx.compose.foundation.text.e0.k(ActionIds.ivTotalReferral, inYourReferral)
            ?: throw missingView(inYourReferral, ActionIds.ivTotalReferral)
        val tvEmoneyValue = androidx.compose.foundation.text.e0.k(ActionIds.tvEmoneyValue, inYourReferral) as TextView?
            ?: throw missingView(inYourReferral, ActionIds.tvEmoneyValue)
        androidx.compose.foundation.text.e0.k(ActionIds.tvShareYourCode, inYourReferral)
            ?: throw missingView(inYourReferral, ActionIds.tvShareYourCode)
        val tvTotalFreeValue = androidx.compose.foundation.text.e0.k(ActionIds.tvTotalFreeValue, inYourReferral) as TextView?
            ?: throw missingView(inYourReferral, ActionIds.tvTotalFreeValue)
        val referralBinding = ReferralBinding(inYourReferral as CardView, tvEmoneyValue, tvTotalFreeValue, 5)

        val ivReferFriend = androidx.compose.foundation.text.e0.k(ActionIds.ivReferFriend, view) as ImageView?
            ?: throw missingView(view, ActionIds.ivReferFriend)
        androidx.compose.foundation.text.e0.k(ActionIds.tvFriendSignUp, view)
            ?: throw missingView(view, ActionIds.tvFriendSignUp)
        androidx.compose.foundation.text.e0.k(ActionIds.tvHowInviteWorks, view)
            ?: throw missingView(view, ActionIds.tvHowInviteWorks)
        androidx.compose.foundation.text.e0.k(ActionIds.tvInviteYourFriend, view)
            ?: throw missingView(view, ActionIds.tvInviteYourFriend)
        androidx.compose.foundation.text.e0.k(ActionIds.tvReferFriend, view)
            ?: throw missingView(view, ActionIds.tvReferFriend)
        val tvReferInvite = androidx.compose.foundation.text.e0.k(ActionIds.tvReferInvite, view) as TextView?
            ?: throw missingView(view, ActionIds.tvReferInvite)
        val tvYouBothGet = androidx.compose.foundation.text.e0.k(ActionIds.tvYouBothGet, view) as TextView?
            ?: throw missingView(view, ActionIds.tvYouBothGet)
        val tvattemptLeft = androidx.compose.foundation.text.e0.k(ActionIds.tvattemptLeft, view) as TextView?
            ?: throw missingView(view, ActionIds.tvattemptLeft)

        binding = CopyBinding(
            view as ConstraintLayout,
            shareCodeBinding,
            referralBinding,
            ivReferFriend,
            tvReferInvite,
            tvYouBothGet,
            tvattemptLeft
        )

        // These services are created on each view creation and are held in the lateinit fields
        // used later.
        userCacheManager = UserCacheManager(requireActivity())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        // The coupon code is fetched only when none is cached; without a network nothing is
        // requested.
        val code = preferences.getString("user_coupon_code", null)
        if (code == null) {
            val context = requireActivity()
            if(CommonUtil.isNetworkAvailable(context)) {
                val builder = CommonParams.Builder()
                builder.add(userCacheManager.getToken(), "token")
                builder.add("YOUR_API_KEY", "apiKey")
                val request = CommonParams(builder)
                RestClient.getApiService().getUserSpecificCouponCode(request.getMap())
                    .enqueue(
                        CouponCallback(
                            this,
                            activity,
                            request.toString()
                        )
                    )
            }
        }
        firebaseAnalytics.logEvent("Popup_LearnEarn_view", null)
        val totalEmoney = preferences.getString("total_emoney", "0")
        val filterEmoney = preferences.getString("converted_earn_emoney", "")
        val youWillGetTxt = "You both get <b>$filterEmoney as Studyhub Money</b>"
        binding.tvYouBothGet.text = CommonUtil.fromHtml(youWillGetTxt)

        androidx.compose.animation.H.j(
            StringBuilder().append(preferences.getString("total_emoney_currency", "₹")).append(""),
            totalEmoney,
            binding.inYourReferral.tvEmoneyValue
        )

        // This reads the cached code once at view creation, falling back to "" when nothing is
        // cached yet.
        binding.inShareCode.tvShareCodeValue.text = preferences.getString("user_coupon_code", "")

        val text = """Get started with <b>10 free</b> referrals! Earn $filterEmoney for every friend you invite."""
        binding.tvattemptLeft.text = CommonUtil.fromHtml(text)

        binding.tvReferInvite.setOnClickListener(DialogClickListener(this, 7))
        binding.inShareCode.tvShareCode.setOnClickListener(DialogClickListener(this, 7))
        binding.ivReferFriend.setOnClickListener(com.valmerix.Course.ActionClickListener2(this, 7))
        binding.inShareCode.tvWhatsapp.setOnClickListener(ActivityClickListener(this, 8))
        binding.inShareCode.tvCopyCode.setOnClickListener(ActionClickListener2(this, 5))

        val currencyRate = preferences.getString("user_currency_converter", "0.0")

        // Parsing as float and then truncating accepts decimal strings. "275.5" gives 275, 275/50
        // is 5, so 5 is shown, while "600" gives 12 and 10-12 is negative, so 0 is shown. A
        // non-numeric value throws and is only printed, leaving the text view as laid out.
        try {
            // A null stored value counts as 0 and takes the else branch.
            val amount = totalEmoney?.toFloat()?.toInt() ?: 0
            if (amount > 0) {
                // Integer division: each full 50 of the amount takes one off the starting 10.
                val count: Int = amount / 50
                val remaining = 10 - count
                if (remaining > 0) {
                    binding.inYourReferral.tvTotalFreeValue.text = "" + (10 - count).toString()
                } else {
                    binding.inYourReferral.tvTotalFreeValue.text = "0"
                }
            } else {
                // With no positive amount the referral card is hidden entirely.
                binding.inYourReferral.tvTotalFreeValue.text = "10"
                binding.inYourReferral.rootCard.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root
    }

    /**
     * getResourceName itself throws Resources.NotFoundException when the id is unknown to the
     * resources.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onResume() {
        super.onResume()
        // The check for both flags makes this run only on a resume that follows a stop, never on
        // the first resume.
        if (showPending && wasStopped) {
            showPending = false
            wasStopped = false
            // sheetDialog is set only in onCreateDialog. The check avoids
            // UninitializedPropertyAccessException if that has not run.
            if (::sheetDialog.isInitialized) {
                sheetDialog.dismiss()
            }
            // Inflated with a null root because the AlertDialog supplies the window.
            val dialogView = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_refer_share, null)
            val discountView = androidx.compose.foundation.text.e0.k(
                ActionIds.discountView,
                dialogView
            ) as LottieAnimationView? ?: throw missingView(dialogView, ActionIds.discountView)
            androidx.compose.foundation.text.e0.k(
                ActionIds.ivBackground,
                dialogView
            ) ?: throw missingView(dialogView, ActionIds.ivBackground)
            androidx.compose.foundation.text.e0.k(
                ActionIds.tvGreatThings,
                dialogView
            ) ?: throw missingView(dialogView, ActionIds.tvGreatThings)

            val builder = AlertDialog.Builder(
                requireActivity()
            )
            builder.setCancelable(true)
            builder.setView(dialogView as ConstraintLayout)
            val shareDialog = builder.create()
            // The animation is started on the inflated view before the dialog is shown, so it is
            // already running when the dialog appears.
            discountView.playAnimation()

            if (shareDialog.window != null) {
                val back = ColorDrawable(Color.TRANSPARENT)
                // The transparent background is inset by 20 px on every side around the custom
                // view.
                val inset = InsetDrawable(back, 20)
                shareDialog.window!!.setBackgroundDrawable(inset)
            }
            // onResume runs on the main thread, so myLooper is non-null here.
            val handler = Handler(Looper.myLooper()!!)
            // The dialog closes after 5000 ms even if the user has already cancelled it, which is
            // allowed by setCancelable(true).
            handler.postDelayed({
                shareDialog.dismiss()
            }, 5000)
            shareDialog.show()
        }
    }

    /**
     * Marks that the fragment left the foreground, which the onResume branch requires.
     */
    override fun onStop() {
        super.onStop()
        // Set the flag to indicate that the fragment was stopped
        wasStopped = true
    }

}
