package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.DeferredActionRunnable
import com.valmerix.R
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.util.ContentOpener

/** Practise and revise a course (extras "courseId", "courseName"): its tests, and practice of its incorrect questions. */
class PracticeReviseActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestListBinding
    var courseId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getStringExtra("courseId")
        binding.tvScreenTitle.text = intent.getStringExtra("courseName")
        binding.incorrectQuestionsView.visibility = View.VISIBLE
        binding.incorrectQuestionsView.setOnClickListener {
            startActivity(Intent(this, TestActivity::class.java).putExtra("quizId", "").putExtra("courseId", courseId).putExtra("isIncorrect", true))
        }
        loadTests(this, "all", courseId ?: "") { tests ->
            binding.root.post(DeferredActionRunnable(this, 1))
            binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none) {
                ContentOpener.openTest(this, tests[it].id, "", tests[it].title)
            }
        }
    }
}
