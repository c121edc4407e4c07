/*
 * Lists one course's tests through loadTests with the "all" filter, then shows each test's name
 * and date, or R.string.tests_none when there are none. The incorrect-questions row opens
 * TestActivity directly with an empty quizId, the courseId and isIncorrect true. A tapped row
 * opens a bottom sheet built anew from sheet_attempt_test on each tap; its attempt button
 * dismisses the sheet before ContentOpener.openTest opens the test.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.Course.CourseOptionClickListener
import com.valmerix.DeferredActionRunnable
import com.valmerix.R
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.Test
import com.valmerix.util.ContentOpener
import com.valmerix.util.UserCacheManager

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
        // A missing courseId is passed as an empty string; DeferredActionRunnable kind 1 is
        // posted, so it runs only after showRows has filled the list in this callback.
        loadTests(this, binding, "all", courseId ?: "") { tests ->
            binding.root.post(DeferredActionRunnable(this, 1))
            // A test with a null date gets an empty subtitle.
            binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none) {
                showInstructions(tests[it])
            }
        }
    }

    /** The attempt instructions of a test: attempt it, or (without premium) upgrade. */
    private fun showInstructions(test: Test) {
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        sheet.setContentView(R.layout.sheet_attempt_test)
        sheet.findViewById<TextView>(R.id.tvTestName)!!.text = test.getName()
        sheet.findViewById<View>(R.id.btnAttemptTest)!!.setOnClickListener {
            sheet.dismiss()
            ContentOpener.openTest(this, test.id, "", test.title)
        }
        val upgrade = sheet.findViewById<TextView>(R.id.btnPracticeTest)!!
        upgrade.setText(R.string.profile_upgrade)
        // Premium state is read from the cache each time a sheet opens.
        upgrade.visibility = if (UserCacheManager(this).isPremiumUser) View.GONE else View.VISIBLE
        upgrade.setOnClickListener(CourseOptionClickListener(2, this, sheet))
        sheet.show()
    }
}
