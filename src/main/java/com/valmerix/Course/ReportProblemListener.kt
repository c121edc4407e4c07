package com.valmerix.Course

import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.CommonResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.FlashCardActivityNew
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** "Report a problem" in the flash-card screen's menu (kind 14): closes the menu and reports the deck as feedback. */
class ReportProblemListener(val activity: FlashCardActivityNew, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            14 -> {
                activity.popupWindow.dismiss()
                val params = CommonParams(
                    CommonParams.Builder()
                        .add(activity.userCacheManager.token, "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add("flash_card_problem", "type")
                        .add(activity.contentId ?: activity.courseId, "comment")
                )
                RestClient.getApiService().addFeedback(params.map).enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        Toast.makeText(activity, if (response.isSuccessful) R.string.home_need_help_sent else R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    }
}
