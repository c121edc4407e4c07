package com.valmerix.activity

import androidx.work.impl.workers.PayloadTask
import com.valmerix.datamodels.AccessStatus
import com.valmerix.datamodels.InCorrectQuestionCountModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The incorrect-questions count of RecommendedTestActivity: its practice action is enabled when there are some. */
class RecommendedTestCallback(val activity: RecommendedTestActivity) : Callback<InCorrectQuestionCountModel> {
    override fun onResponse(call: Call<InCorrectQuestionCountModel>, response: Response<InCorrectQuestionCountModel>) {
        val status = AccessStatus(response.body()?.hasIncorrectQuestions() == true, true)
        if (!activity.isFinishing) PayloadTask(3, this, status).run()
    }

    override fun onFailure(call: Call<InCorrectQuestionCountModel>, t: Throwable) {}
}
