package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.QuizQuestionsResponse
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * A test's instructions (extras testId, testName; courseId, subCourseId passed on): its title, how
 * many questions and the time per question, from the server; the button starts the test. The "Up
 * next" items (upNextList: the documents and videos the server names with the test) follow them and
 * open through UpNextCallback with MultiListener type 1.
 */
class TestInstructionsActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestListBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var upNextList = ArrayList<ContentPageList>()
    var bundleId = 0
    /** Where the up-next items come from; no caller names one. */
    val sourceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val testId = intent.getStringExtra("testId") ?: ""
        binding.tvScreenTitle.text = intent.getStringExtra("testName")
        binding.btnProceed.setText(R.string.tests_attempt)
        binding.btnProceed.setOnClickListener {
            startActivity(Intent(this, TestActivity::class.java).putExtra("quizId", testId)
                .putExtra("courseId", intent.getStringExtra("courseId")).putExtra("subCourseId", intent.getStringExtra("subCourseId"))
                .putExtra("isPractice", false).putExtra("isIncorrect", false))
        }
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token")
            .add("YOUR_API_KEY", "apiKey").add(testId, "quizid"))
        RestClient.getApiService().getQuizQuestions(params.map)
            .enqueue(object : ResponseResolver<QuizQuestionsResponse>(this, "Test_Instructions", params.toString()) {
                override fun success(t: QuizQuestionsResponse) {
                    binding.tvScreenTitle.text = t.title
                    val time = t.timePerQuestion
                    upNextList = ArrayList(t.upNext)
                    val instructions = listOf(getString(R.string.tests_questions, t.questions.size),
                        if (time.isNullOrEmpty() || time == "0") getString(R.string.tests_no_time_limit)
                        else getString(R.string.tests_seconds_per_question, time))
                    binding.showRows(instructions + upNextList.map { getString(R.string.tests_up_next, it.title) }, emptyList(), R.string.tests_none) { row ->
                        if (row >= instructions.size) MultiListener(UpNextCallback(this@TestInstructionsActivity), 1)
                            .onItemClick(row - instructions.size, binding.rvList)
                    }
                    binding.btnProceed.visibility = View.VISIBLE
                }

                override fun onError(error: APIError) = binding.showFailed(this@TestInstructionsActivity)
            })
    }
}

/** Holds the instructions screen for the listener of its "Up next" list. */
class UpNextCallback(val activity: TestInstructionsActivity)
