/*
 * Loads a course over the network on creation and fills the title, description and sub-course list
 * from the answer, keeping the details in course and the category in the view model. The options
 * sheet leads to the share dialog, the raise-demand sheet or other screens, each given the course
 * id from the view model. Sharing takes two steps: createShareLink builds shareLink from the
 * course id and source, then takeAndShareScreenshot renders the window to a JPEG in the cache and
 * sends it through a FileProvider URI.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.data.remote.ApiConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.activity.CourseAnalysisActivity
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.CourseAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.CourseDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import java.io.File
import java.io.FileOutputStream

/**
 * A course: its title, description and sub-courses (opened in SubCourseActivity), from the extra
 * "courseId". Its options sheet shares the course, raises a demand for missing content and opens its
 * documents by chapter and its analysis.
 */
class CourseActivity : AppCompatActivity() {

    /**
     * Created in onCreate before anything reads it; the null practice handler means this screen
     * starts no practice.
     */
    private lateinit var model: CourseViewModel
    /**
     * Null until the course details arrive; until then the share text uses an empty title.
     */
    var course: CourseDetails? = null

    /** The share dialog, while one was opened. */
    var dialog: Dialog? = null

    /** The link the course is shared with, once made. */
    var shareLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course)
        // The course id comes only from the launching intent, so a missing extra passes null on to
        // every request and intent below.
        model = CourseViewModel(this, intent.getStringExtra("courseId"), null)
        findViewById<View>(R.id.ivCourseOptions).setOnClickListener { showOptions() }
        // The views stay empty until the request answers.
        loadCourse()
    }

    fun hostActivity(): Activity = this

    fun viewModel(): CourseViewModel = model

    private fun loadCourse() {
        // The request sends the cached user token, the api key and the course id as one parameter
        // map.
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(this).token, "token")
                .add("API_KEY_PLACEHOLDER", "apiKey").add(model.courseId, "courseId")
        )
        RestClient.getApiService().getCourseDetails(params.map)
            .enqueue(object : ResponseResolver<CourseDetails>(this, "CourseDetails", params.toString()) {
                override fun success(t: CourseDetails) = show(t)

                // A failure only shows a toast; the screen keeps its empty views and nothing
                // retries.
                override fun onError(error: APIError) {
                    Toast.makeText(this@CourseActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun show(details: CourseDetails) {
        course = details
        // Stored in the model for any code that reaches it through viewModel(); the sub-course
        // intents below read the category from details directly.
        model.setCategory(details.catId, details.catName)
        findViewById<TextView>(R.id.tvCourseTitle).text = details.title
        findViewById<TextView>(R.id.tvCourseDescription).text = details.description
        val list = findViewById<RecyclerView>(R.id.rvSubCourses)
        // Each call sets a new layout manager and adapter, replacing any earlier list.
        list.layoutManager = LinearLayoutManager(this)
        // The click position indexes details.subCourses, the same list the adapter was given, so
        // positions line up; the sub-course id is sent as a string.
        list.adapter = CourseAdapter(details.subCourses, OnItemClickListener { position, _ ->
            val subCourse = details.subCourses[position]
            startActivity(
                Intent(this, SubCourseActivity::class.java)
                    .putExtra("courseId", details.courseId)
                    .putExtra("subCourseId", subCourse.id.toString())
                    .putExtra("subCourseName", subCourse.title)
                    .putExtra("catId", details.catId).putExtra("catName", details.catName)
            )
        })
    }

    /** The course's options sheet: share, raise a demand, a test of chosen chapters, its documents by chapter, its analysis, close (its close button is Course.ActionClickListener kind 0's). */
    fun showOptions(): BottomSheetDialog {
        // Each call builds and wires a new sheet; nothing here keeps it after it is returned.
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        sheet.setContentView(R.layout.sheet_course_options)
        // Every row id must exist in sheet_course_options, or the !! throws.
        sheet.findViewById<View>(R.id.tvShareCourse)!!.setOnClickListener {
            // Each row dismisses the sheet before opening the next dialog or screen.
            sheet.dismiss()
            showShareDialog()
        }
        sheet.findViewById<View>(R.id.tvRaiseDemand)!!.setOnClickListener {
            sheet.dismiss()
            showRaiseDemand()
        }
        sheet.findViewById<View>(R.id.tvCreateTest)!!.setOnClickListener {
            sheet.dismiss()
            startActivity(Intent(this, TestCourseActivity::class.java).putExtra("courseId", model.courseId))
        }
        sheet.findViewById<View>(R.id.tvCourseDocuments)!!.setOnClickListener {
            sheet.dismiss()
            startActivity(Intent(this, HeaderSingleViewActivity::class.java).putExtra("courseId", model.courseId))
        }
        sheet.findViewById<View>(R.id.tvCourseAnalysis)!!.setOnClickListener {
            sheet.dismiss()
            startActivity(Intent(this, CourseAnalysisActivity::class.java).putExtra("courseId", model.courseId))
        }
        sheet.findViewById<View>(R.id.tvCloseSheet)!!.setOnClickListener(ActionClickListener(this, sheet, 0))
        sheet.show()
        return sheet
    }

    /** The share dialog, kept in dialog, with its WhatsApp option. */
    fun showShareDialog(): Dialog {
        val shareDialog = Dialog(this)
        shareDialog.setContentView(R.layout.dialog_share_course)
        // Stored before show, so code holding this activity can reach the open share dialog.
        dialog = shareDialog
        shareDialog.findViewById<View>(R.id.tvWhatsapp).setOnClickListener(ActionClickListener2(this, 1))
        shareDialog.findViewById<View>(R.id.tvCloseShare).setOnClickListener(com.valmerix.activity.ActionClickListener2(shareDialog, 11))
        shareDialog.show()
        return shareDialog
    }

    /** The raise-demand sheet: a type and a related topic; submit opens SearchResultActivity. */
    fun showRaiseDemand(): BottomSheetDialog {
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        sheet.setContentView(R.layout.sheet_raise_demand)
        // The submit listener gets a new empty Bundle, together with the sheet's type group, topic
        // field and the sheet itself.
        sheet.findViewById<View>(R.id.btnSubmitDemand)!!.setOnClickListener(RaiseDemandSubmitListener(this, Bundle(),
            sheet.findViewById(R.id.rgDemandType)!!, sheet.findViewById(R.id.etTopic)!!, sheet))
        sheet.findViewById<View>(R.id.btnCloseDemand)!!.setOnClickListener(com.valmerix.DialogDismissListener(sheet, 0))
        sheet.show()
        return sheet
    }

    fun onShareOptionSelected(option: Int) {
        // The chosen option number is logged under the key "option".
        model.firebaseAnalytics.logEvent("CourseScr_share_option", Bundle().apply { putInt("option", option) })
    }

    /**
     * Makes the course's share link (shareType 1: WhatsApp; source: where the share started) and,
     * when share is true, shares it with a screenshot of the course.
     */
    fun createShareLink(shareType: Int, source: Int, share: Boolean) {
        // Example: courseId 42 and source 3 give baseUrl + "course?courseId=42&source=3", with the
        // id inserted as it stands.
        shareLink = ApiConstants.baseUrl + "course?courseId=" + model.courseId + "&source=" + source
        // shareLink is set even when share is false, so the link can be made without sharing.
        if (share) takeAndShareScreenshot(shareType, shareLink!!)
    }

    /** Shares a JPEG of the screen with the course's title and link; shareType 1 sends it to WhatsApp. */
    fun takeAndShareScreenshot(shareType: Int, link: String) {
        val root = window.decorView.rootView
        // createBitmap rejects a zero width or height, so maxOf keeps the size at least 1×1 before
        // the view is laid out; the image is then blank.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The same cache file is overwritten on each share. getUriForFile throws unless the
        // provider with authority packageName.fileprovider exposes this folder.
        val file = File(File(cacheDir, "shared").apply { mkdirs() }, "course.jpg")
        // Written at JPEG quality 80; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
            .putExtra(Intent.EXTRA_TEXT, (course?.title ?: "") + "\n" + link)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only shareType 1 is pinned to WhatsApp; any other value leaves the choice of app to the
        // system.
        if (shareType == 1) intent.setPackage("com.whatsapp")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This toast names WhatsApp even when shareType is not 1 and simply no app accepts the
            // intent.
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
        }
    }
}
