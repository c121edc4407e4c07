package com.valmerix.activity

import androidx.work.impl.workers.PayloadTask
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** The user's analytics counts for the study screen; PayloadTask kind 2 keeps them in its preferences, off the main thread. */
class AnalyticsCountsCallback(val activity: StudyActivity, params: String) :
    ResponseResolver<UserAnalyticsCounts>(activity, "GetUserAnalyticsCounts", params) {

    override fun success(t: UserAnalyticsCounts) {
        Thread(PayloadTask(2, this, t)).start()
    }

    override fun onError(error: APIError) {}
}
