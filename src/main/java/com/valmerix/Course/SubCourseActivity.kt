package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.android.wonderslate.appinapp.views.ClickDispatcher
import com.valmerix.R
import com.valmerix.datamodels.SubCourseDetails
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.DocumentFragment
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * A sub-course (extras "courseId", "subCourseId", "subCourseName"): its documents and videos in a
 * DocumentFragment and its tests in a CourseSubFragment. A test opens a sheet to attempt it or
 * practise.
 */
class SubCourseActivity : AppCompatActivity(), CourseViewModel.PracticeHandler {

    lateinit var courseDetailModel: CourseViewModel
    var subCourseId: String? = null

    /** The content loaded last, shown by applyState once the screen is ready for it. */
    var pendingState: SubCourseDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_course)
        courseDetailModel = CourseViewModel(this, intent.getStringExtra("courseId"), this)
        courseDetailModel.setCategory(intent.getStringExtra("catId"), intent.getStringExtra("catName"))
        subCourseId = intent.getStringExtra("subCourseId")
        findViewById<TextView>(R.id.tvSubCourseTitle).text = intent.getStringExtra("subCourseName")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.documentsContainer, DocumentFragment())
                .add(R.id.testsContainer, CourseSubFragment())
                .commitNow()
        }
        findViewById<View>(R.id.tvMarkComplete).setOnClickListener { showMarkCompletePopup() }
        load()
    }

    fun getCurrentActivity(): Activity = this

    fun viewModel(): CourseViewModel = courseDetailModel

    fun getViewModel(): CourseViewModel = courseDetailModel

    private fun load() {
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(this).token, "token").add("API_KEY_PLACEHOLDER", "apiKey")
                .add(courseDetailModel.courseId, "courseId").add(subCourseId, "subCourseId")
        )
        RestClient.getApiService().getSubCourseDetails(params.map)
            .enqueue(object : ResponseResolver<SubCourseDetails>(this, "SubCourseDetails", params.toString()) {
                override fun success(t: SubCourseDetails) {
                    pendingState = t
                    window.decorView.post(DeferredActionRunnable(this@SubCourseActivity, 0))
                }

                override fun onError(error: APIError) {
                    Toast.makeText(this@SubCourseActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Hands the content to the documents and tests lists. */
    fun applyState(state: SubCourseDetails?) {
        if (state == null || isFinishing) return
        (supportFragmentManager.findFragmentById(R.id.documentsContainer) as DocumentFragment).showDocuments(state.documents)
        (supportFragmentManager.findFragmentById(R.id.testsContainer) as CourseSubFragment).showTests(state.tests)
    }

    /** The test's sheet: attempt the test, or practise the sub-course. */
    fun showTestSheet(test: SubCourseDetails.TestItem): BottomSheetDialog {
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        sheet.setContentView(R.layout.sheet_attempt_test)
        sheet.findViewById<TextView>(R.id.tvTestName)!!.text = test.title
        sheet.findViewById<TextView>(R.id.btnAttemptTest)!!.setOnClickListener(
            TestAttemptClickListener(this, testIntent(test.quizId, false), sheet)
        )
        sheet.findViewById<TextView>(R.id.btnPracticeTest)!!.setOnClickListener(MultiActionClickListener(0, this, sheet))
        sheet.show()
        return sheet
    }

    /** "Mark as complete": the pop-up offering to practise the sub-course before moving on. */
    fun showMarkCompletePopup(): BottomSheetDialog {
        val popup = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        popup.setContentView(R.layout.sheet_mark_complete)
        popup.findViewById<View>(R.id.btnAttemptPractice)!!.setOnClickListener(ClickDispatcher(1, popup, this))
        popup.findViewById<View>(R.id.btnNotNow)!!.setOnClickListener(com.valmerix.activity.TargetClickListener(popup, 8))
        popup.show()
        return popup
    }

    /**
     * Starts a test of this sub-course: mode 0 practises it, any other mode attempts it; index
     * picks the test, -1 (or none there) all of the sub-course's tests (no quizId: TestActivity asks
     * for the sub-course's questions). source names where it started in the log.
     */
    fun startTest(mode: Int, index: Int, source: String) {
        val test = pendingState?.tests?.getOrNull(index)
        courseDetailModel.firebaseAnalytics.logEvent("SubCourseScr_start_test", Bundle().apply { putString("source", source) })
        startActivity(testIntent(test?.quizId, mode == 0))
    }

    override fun startPractice(mode: Int, index: Int, source: String) = startTest(mode, index, source)

    private fun testIntent(quizId: String?, practice: Boolean): Intent =
        Intent().setClassName(this, TEST_SCREEN)
            .putExtra("quizId", quizId)
            .putExtra("courseId", courseDetailModel.courseId)
            .putExtra("subCourseId", subCourseId)
            .putExtra("isPractice", practice)

    companion object {
        /** The test screen, opened by its name. */
        const val TEST_SCREEN = "com.valmerix.activity.TestActivity"
    }
}
