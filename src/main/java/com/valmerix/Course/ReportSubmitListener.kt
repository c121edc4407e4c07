package com.valmerix.Course

import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.databinding.NeedHelpBinding
import com.valmerix.home.HomeActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.datamodels.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
                val problem = binding.etProblem.text.toString().trim()
                if (problem.isEmpty()) {
                    binding.etProblem.error = activity.getString(R.string.home_need_help_hint)
                    return
                }
                activity.userCache().firebaseAnalytics.logEvent("Popup_NeedHelp_Submit_click", null)
                val params = CommonParams(
                    CommonParams.Builder()
                        .add(UserCacheManager(activity).token, "token")
                        .add("YOUR_API_KEY", "apiKey")
                        .add("need_help", "type")
                        .add(problem, "comment")
                )
                RestClient.getApiService().addFeedback(params.map).enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        Toast.makeText(activity, if (response.isSuccessful) R.string.home_need_help_sent else R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                })
                sheet.dismiss()
            }
        }
    }
}
