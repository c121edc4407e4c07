/*
 * Lists a course's chapters, fetched from the server, as selectable rows and starts a practice
 * test of the chosen ones. onCreate wires Proceed before the request returns, and the click reads
 * the shared chapters list only when tapped. So it sends whatever selection the row clicks have
 * made on those Chapter objects. A successful response fills chapters, appends the select-all row
 * and redraws ChapterAdapter, which reads this same list.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.adapter.ChapterAdapter
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.CourseDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * The chapters of a course (extra courseId) to take a test on; the last row stands for "select all".
 * Proceed, shown while some are chosen, starts a practice test of the chosen chapters (subCourseId:
 * their ids, comma-separated).
 */
class TestCourseActivity : AppCompatActivity() {

    /**
     * isSelected is mutable so a row's state can be toggled in place on the shared object; the
     * select-all row is built with id 0.
     */
    class Chapter(val id: Long, val title: String?, var isSelected: Boolean = false)

    lateinit var binding: ActivityTestListBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adapter: ChapterAdapter
    /**
     * Read directly by ChapterAdapter for binding and item count, so it stays empty, showing no
     * rows, until the response arrives.
     */
    val chapters = ArrayList<Chapter>()
    var selectedPosition = -1
    var selectedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding.tvScreenTitle.setText(R.string.tests_choose_chapters)
        adapter = ChapterAdapter(this)
        binding.rvList.adapter = adapter
        val courseId = intent.getStringExtra("courseId")
        binding.btnProceed.setOnClickListener {
            // dropLast(1) removes the select-all row before filtering: with chapters 11 and 12
            // chosen this sends "11,12", with none (or before the response) an empty string.
            startActivity(Intent(this, TestActivity::class.java).putExtra("courseId", courseId).putExtra("isPractice", true)
                .putExtra("subCourseId", chapters.dropLast(1).filter { it.isSelected }.joinToString(",") { it.id.toString() }))
        }
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token")
            .add("YOUR_API_KEY", "apiKey").add(courseId, "courseId"))
        RestClient.getApiService().getCourseDetails(params.map)
            .enqueue(object : ResponseResolver<CourseDetails>(this, "CourseDetails", params.toString()) {
                override fun success(t: CourseDetails) {
                    binding.loadingOverlay.visibility = View.GONE
                    // mapTo appends to the existing list in server order, every chapter starting
                    // unselected.
                    t.subCourses.mapTo(chapters) { Chapter(it.id, it.title) }
                    // Must stay last, because Proceed drops exactly the final row.
                    chapters.add(Chapter(0, getString(R.string.tests_select_all)))
                    adapter.notifyDataSetChanged()
                }

                // On failure the list stays empty.
                override fun onError(error: APIError) = binding.showFailed(this@TestCourseActivity)
            })
    }
}
