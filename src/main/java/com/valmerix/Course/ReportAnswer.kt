package com.valmerix.Course

import android.app.Activity
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to a report sent with addFeedback: [sent] when the server takes it, else that something went wrong. */
class ReportAnswer(private val activity: Activity, private val sent: String) : Callback<CommonResponse> {
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) =
        Toast.makeText(activity, if (response.isSuccessful) sent else activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) =
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
}
