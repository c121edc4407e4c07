/*
 * Fetches the questions marked for review with the cached token and API key, then renders them
 * through binding.showRows. The title column is each question's HTML converted to styled text and
 * trimmed, the subtitle its formatted correct answer, and R.string.tests_none_marked is the empty
 * message. A row tap shows that question's solution as a long toast; on error the failure is shown
 * through binding.showFailed.
 */
package com.valmerix.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.IncorrectQuestionsResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager

/** The questions the user marked for review in tests, each with its answer; a tap shows the solution. */
class MarkedForReviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvScreenTitle.setText(R.string.tests_marked_for_review)
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token").add("YOUR_API_KEY", "apiKey"))
        RestClient.getApiService().getMarkedQuestions(params.map)
            .enqueue(object : ResponseResolver<IncorrectQuestionsResponse>(this, "Test_MarkedQuestions", params.toString()) {
                override fun success(t: IncorrectQuestionsResponse) {
                    val questions = t.questions
                    // trimSpanned receives the full length of the converted text; both lists
                    // follow the order of questions, so the index in the click maps back to the
                    // same question.
                    binding.showRows(questions.map { CommonUtil.fromHtml(it.question).let { s -> CommonUtil.trimSpanned(s, s.length) } }, questions.map { getString(R.string.tests_answer, it.correctAnswer) },
                        R.string.tests_none_marked) {
                        Toast.makeText(this@MarkedForReviewActivity, questions[it].solution, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(error: APIError) = binding.showFailed(this@MarkedForReviewActivity)
            })
    }
}
