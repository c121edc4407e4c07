/*
 * Handles the reply to an incorrect-questions request for HeaderSingleViewActivity, which supplies
 * its courseId, or MySavedListActivity, which passes none. Both outcomes dismiss the shared
 * LoadingDialog first, and a reply that arrives after the activity began finishing is then
 * dropped. TestActivity receives an empty quizId with isIncorrect true and the course id, which
 * may be null.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.IncorrectQuestion
import com.valmerix.datamodels.IncorrectQuestionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's incorrect questions (of the course asked for, if any): closes the loading dialog and
 * opens TestActivity to practise them, or says there are none.
 */
class IncorrectQuestionsCallback private constructor(
    private val activity: Activity,
    private val courseId: String?,
    private val params: String
) : Callback<IncorrectQuestionsResponse> {

    constructor(activity: HeaderSingleViewActivity, questions: ArrayList<IncorrectQuestion>, params: String) :
        this(activity, activity.courseId, params)

    constructor(activity: MySavedListActivity, params: String) : this(activity, null, params)

    override fun onResponse(call: Call<IncorrectQuestionsResponse>, response: Response<IncorrectQuestionsResponse>) {
        LoadingDialog.dismiss()
        if (activity.isFinishing) return
        // A null body, which Retrofit gives for an unsuccessful HTTP status, counts the same as an
        // empty list and only shows the toast.
        if (response.body()?.questions.isNullOrEmpty()) {
            Toast.makeText(activity, R.string.tests_no_incorrect, Toast.LENGTH_SHORT).show()
            return
        }
        activity.startActivity(
            Intent(activity, TestActivity::class.java).putExtra("quizId", "").putExtra("courseId", courseId).putExtra("isIncorrect", true)
        )
    }

    override fun onFailure(call: Call<IncorrectQuestionsResponse>, t: Throwable) {
        LoadingDialog.dismiss()
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
