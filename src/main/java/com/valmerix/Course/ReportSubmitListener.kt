/*
 * Checks the help text, logs the submit, then posts it through addFeedback. The sheet closes at
 * once, while ReportAnswer reports the server's answer later.
 */
package com.valmerix.Course

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.databinding.NeedHelpBinding
import com.valmerix.home.HomeActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/** Submit of the Need Help sheet (kind 2): sends the problem written as feedback and closes the sheet. */
class ReportSubmitListener(
    private val binding: NeedHelpBinding,
    private val activity: HomeActivity,
    private val sheet: BottomSheetDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                // The text is trimmed first, so text made only of spaces counts as empty.
                val problem = binding.etProblem.text.toString().trim()
                if (problem.isEmpty()) {
                    // Empty input sets the hint as the field's error and returns, leaving the
                    // sheet open and sending nothing.
                    binding.etProblem.error = activity.getString(R.string.home_need_help_hint)
                    return
                }
                activity.userCache().firebaseAnalytics.logEvent("Popup_NeedHelp_Submit_click", null)
                // The token is read from a new UserCacheManager, and the trimmed text is sent as
                // the comment.
                val params = CommonParams(
                    CommonParams.Builder()
                        .add(UserCacheManager(activity).token, "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add("need_help", "type")
                        .add(problem, "comment")
                )
                RestClient.getApiService().addFeedback(params.map).enqueue(ReportAnswer(activity, activity.getString(R.string.home_need_help_sent)))
                sheet.dismiss()
            }
        }
    }
}
