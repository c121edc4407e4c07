/*
 * Builds a feedback request from the flash-card activity's token and ids and sends it
 * asynchronously, with ReportAnswer showing the result; kinds other than 14 do nothing.
 */
package com.valmerix.Course

import android.view.View
import com.valmerix.R
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.FlashCardActivityNew

/** "Report a problem" in the flash-card screen's menu (kind 14): closes the menu and reports the deck as feedback. */
class ReportProblemListener(val activity: FlashCardActivityNew, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            14 -> {
                // The menu closes before the request starts, not after it answers.
                activity.popupWindow.dismiss()
                // The comment is the content id, or the course id when the content id is null.
                val params = CommonParams(
                    CommonParams.Builder()
                        .add(activity.userCacheManager.token, "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add("flash_card_problem", "type")
                        .add(activity.contentId ?: activity.courseId, "comment")
                )
                RestClient.getApiService().addFeedback(params.map).enqueue(ReportAnswer(activity, activity.getString(R.string.home_need_help_sent)))
            }
        }
    }
}
