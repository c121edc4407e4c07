/*
 * Handles the Test_InCorrectQuesCount response for MySavedListActivity. The incorrect-questions
 * view is shown only when the returned model reports incorrect questions, and hidden otherwise.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.datamodels.InCorrectQuestionCountModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class InCorrectCountResolver : ResponseResolver<InCorrectQuestionCountModel?> {
    val activity: MySavedListActivity

    constructor(activity: MySavedListActivity, requestParams: String) : super(
        activity,
        "Test_InCorrectQuesCount",
        requestParams
    ) {
        this.activity = activity
    }

    override fun success(inCorrectQuestionCountModel: InCorrectQuestionCountModel?) {

            // A null model is treated like a count with no incorrect questions, so the view is
            // hidden.
            if(inCorrectQuestionCountModel != null){

            if(inCorrectQuestionCountModel.hasIncorrectQuestions()) activity.binding.incorrectQuestionsView.visibility = View.VISIBLE
                else activity.binding.incorrectQuestionsView.visibility = View.GONE
             } else {
                activity.binding.incorrectQuestionsView.visibility = View.GONE
            }
    }


    // Errors are ignored; the view keeps its current state.
    override fun onError(error: APIError) {

    }
}
