/*
 * Handles the reply to an "AddFeedback" request sent from a bottom sheet on LearnFragmentNew.
 * Either outcome closes that sheet. On success, while the fragment is still attached, it reuses
 * the feedback layout as a confirmation-only bottom sheet and bumps a stored rating-dialog
 * counter. The confirmation closes itself after four seconds.
 */
package com.valmerix.fragment

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.Course.FeedbackClickListener
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.Theme
import com.valmerix.databinding.DialogFeedbackNewBinding
import com.valmerix.datamodels.CommonResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Passes the activity, two true flags, the "AddFeedback" tag and the request params straight to
 * ResponseResolver.
 */
class CallScheduledResolver(
    val bottomSheet: BottomSheetDialog,
    val fragment: LearnFragmentNew,
    activity: FragmentActivity,
    params: String
) :
    ResponseResolver<CommonResponse>(activity, true, true, "AddFeedback", params) {

    /**
     * The request sheet is closed on both success and error. Only success shows the confirmation
     * sheet, and only while the fragment is still on its screen.
     */
    override fun success(response: CommonResponse) {
        bottomSheet.dismiss()
        // getString and requireActivity below would throw once the fragment is detached, so a late
        // reply stops here.
        if (!fragment.isAdded) return
        val message = fragment.getString(StringResources.our_team_will_reach_out)
        val binding : DialogFeedbackNewBinding = DialogFeedbackNewBinding.inflate(fragment.requireActivity().layoutInflater)
        val dialog = BottomSheetDialog(fragment.requireActivity(), Theme.AppBottomSheetDialogTheme3)
        // Only the confirmation part of the shared feedback layout is left visible.
        binding.optionsLayout.setVisibility(View.GONE)
        binding.inputLayout.setVisibility(View.GONE)
        binding.buttonsLayout.setVisibility(View.GONE)
        binding.confirmationLayout.setVisibility(View.VISIBLE)
        binding.ivFeedbackIcon.setImageResource(DrawableResources.ic_feedback_new)
        if (message != null) {
            binding.tvMessage.setText(message)
            binding.tvTitle.setText("Your call is scheduled")
        }
        dialog.setContentView(binding.rootView)
        val preferences: SharedPreferences = fragment.getUserPrefs().getDefaultPreferences()
        // Increments the stored count, so 0 becomes 1 on the first success; commit writes
        // synchronously.
        var count = preferences.getInt("RATINGDIALOG_COUNT", 0)
        androidx.compose.foundation.layout.CommonHelpers.learnPrefsEditor(fragment).putInt("RATINGDIALOG_COUNT", ++count).commit()

        val clickListener = FeedbackClickListener(fragment, 4)
        binding.actionButton.setOnClickListener(clickListener)
        try {
            // Showing a dialog for a finishing or destroyed activity fails, so it is skipped; any
            // other failure is only printed.
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The no-argument Handler uses the current thread's looper; the timer is posted whether or
        // not the dialog was shown.
        val handler = Handler()
        handler.postDelayed({
            dialog.dismiss()
        }, 4000)
    }

    /**
     * Errors only close the request sheet; nothing is shown to the user.
     */
    override fun onError(error: APIError) {
        bottomSheet.dismiss()
    }
}
