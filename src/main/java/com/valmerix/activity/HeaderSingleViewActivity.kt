/*
 * Loads one course's details from the server and turns its sub-courses into a chapter list with
 * two filter tabs. onCreate wires the tabs and the incorrect-questions row before the request is
 * sent. adapter stays null until success builds it, and selectFilter reaches it only through safe
 * calls, so before that it just updates the tabs, isAllDocsSelected and analytics. On success the
 * title, list and filter bar appear and the loading overlay goes away; on error the failure is
 * shown through binding.showFailed.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.adapter.ChapterDocsAdapter
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.CourseDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * The documents of a course (extra "courseId") by chapter, with a filter header: all chapters, or
 * only those with documents (a chapter opens in SubCourseActivity__); and practice of the course's
 * incorrect questions.
 */
class HeaderSingleViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestListBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var userCache: UserCacheManager
    var courseId: String? = null
    var adapter: ChapterDocsAdapter? = null
    /**
     * Mirrors adapter.showAllDocs and starts true to match tvAllDocs being preselected in
     * onCreate.
     */
    var isAllDocsSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userCache = UserCacheManager(this)
        courseId = intent.getStringExtra("courseId")
        binding.tvAllDocs.isSelected = true
        binding.tvAllDocs.setOnClickListener(ActionClickListener3(this, 1))
        binding.tvOtherFilter.setOnClickListener { selectFilter(false) }
        binding.incorrectQuestionsView.visibility = View.VISIBLE
        binding.incorrectQuestionsView.setOnClickListener(ActionClickListener(this, 0))
        // The request carries the cached token, the API key and courseId; courseId is null when
        // the extra is missing and is added as it stands.
        val params = CommonParams(CommonParams.Builder().add(userCache.token, "token").add("YOUR_API_KEY", "apiKey").add(courseId, "courseId"))
        RestClient.getApiService().getCourseDetails(params.map)
            .enqueue(object : ResponseResolver<CourseDetails>(this, "CourseDetails", params.toString()) {
                override fun success(t: CourseDetails) {
                    binding.tvScreenTitle.text = t.title
                    binding.loadingOverlay.visibility = View.GONE
                    // Each chapter tap opens SubCourseActivity__ with this course's id and the
                    // tapped sub-course's id converted to a string.
                    adapter = ChapterDocsAdapter(t.subCourses) {
                        startActivity(Intent(this@HeaderSingleViewActivity, SubCourseActivity__::class.java)
                            .putExtra("courseId", courseId).putExtra("subCourseId", it.id.toString()))
                    }
                    binding.rvList.adapter = adapter
                    binding.llFilters.visibility = View.VISIBLE
                }

                override fun onError(error: APIError) = binding.showFailed(this@HeaderSingleViewActivity)
            })
    }

    private fun selectFilter(allDocs: Boolean) {
        binding.tvAllDocs.isSelected = allDocs
        binding.tvOtherFilter.isSelected = !allDocs
        // The adapter's flag is set before applyFilter so that the refilter uses the new choice.
        adapter?.showAllDocs = allDocs
        isAllDocsSelected = allDocs
        adapter?.applyFilter()
        firebaseAnalytics.logEvent(if (allDocs) "HeaderSingleView_all_docs_click" else "HeaderSingleView_other_docs_click", null)
    }
}
