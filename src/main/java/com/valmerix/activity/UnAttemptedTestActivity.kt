/*
 * Shows the user's unattempted tests, optionally of one category, as tappable rows. loadData asks
 * loadTests for them and renders the result with showRows.
 */
package com.valmerix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.util.ContentOpener

/** The tests the user has not attempted yet (of the category in extra "catId", else all); a tap opens one. */
class UnAttemptedTestActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestListBinding
    var requestKey = "unattempted"
    var requestId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvScreenTitle.setText(R.string.tests_unattempted)
        // A missing or non-numeric catId becomes 0.
        requestId = intent.getStringExtra("catId")?.toLongOrNull() ?: 0
        binding.root.post(androidx.work.impl.workers.ActionTask(this, 3))
    }

    /**
     * The empty courseId means the results are not limited to one course.
     */
    fun loadData(type: String, catId: String) {
        loadTests(this, binding, type, "", catId) { tests ->
            binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none) {
                // Tapping a row indexes into the same tests list that built the rows, so a row's
                // position matches its test.
                ContentOpener.openTest(this, tests[it].id, "", tests[it].title)
            }
        }
    }
}
