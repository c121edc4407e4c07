package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.WebViewActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.ContentDetails
import com.valmerix.datamodels.FlashCardDeck
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.utilsk.ContentDownloader

/** Opens courses, tests, links and content items in their screens. */
object ContentOpener {

    /** Opens the course (any id form) in CourseActivity. */
    @JvmStatic
    fun openCourse(activity: Activity?, courseId: Any?) {
        activity ?: return
        activity.startActivity(Intent(activity, CourseActivity::class.java).putExtra("courseId", courseId.toString()))
    }

    /** Opens the test screen on the quiz; name is the test's, icon its picture. */
    @JvmStatic
    fun openTest(activity: Activity?, quizId: Any?, icon: String, name: String?) {
        activity ?: return
        activity.startActivity(
            Intent().setClassName(activity, SubCourseActivity.TEST_SCREEN)
                .putExtra("quizId", quizId.toString()).putExtra("testName", name).putExtra("icon", icon)
        )
    }

    /** Opens a popular item of a category: a content item, by its id. */
    @JvmStatic
    fun openPopular(activity: Activity?, id: String) {
        activity ?: return
        openById(activity, id, "Popular", null)
    }

    /** Opens a web link in the app. */
    @JvmStatic
    fun openByLink(activity: Activity, link: String?) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", link))
    }

    /** Asks the server what the content item is and opens it; one it can't find opens its link, when given. */
    @JvmStatic
    fun openById(activity: Activity, itemId: String?, source: String, link: String?) {
        val params = itemParams(activity, itemId)
        RestClient.getApiService().getContentDetails(params.map)
            .enqueue(object : ResponseResolver<ContentDetails>(activity, "OpenById", params.toString()) {
                override fun success(t: ContentDetails) = open(activity, t.conId, t.contentType, t.title, source)

                override fun onError(error: APIError) {
                    if (link.isNullOrEmpty()) Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    else openByLink(activity, link)
                }
            })
    }

    /**
     * Opens a content item by its type: "f" files download; "fc" flash cards open in
     * FlashCardActivityNew; "t" and "p" documents open in DocViewerActivity; the rest in
     * ContentDisplayActivity. source is logged as the click source.
     */
    @JvmStatic
    fun open(activity: Activity, conId: Long, contentType: String?, title: String?, source: String) {
        if (contentType == "f") {
            ContentDownloader.download(activity as FragmentActivity, conId.toString(), title ?: "")
            return
        }
        if (contentType == "fc") {
            openFlashCards(activity, conId, title)
            return
        }
        val screen = if (contentType.equals("t", true) || contentType.equals("p", true))
            DocViewerActivity::class.java else ContentDisplayActivity::class.java
        activity.startActivity(
            Intent(activity, screen).putExtra("conId", conId).putExtra("contentType", contentType)
                .putExtra("click_src", source).putExtra("click_src_name", source)
        )
    }

    /** Fetches the flash cards of the content item and shows them in FlashCardActivityNew, titled [title]. */
    private fun openFlashCards(activity: Activity, conId: Long, title: String?) {
        val params = itemParams(activity, conId.toString())
        RestClient.getApiService().getFlashCards(params.map)
            .enqueue(object : ResponseResolver<FlashCardDeck>(activity, "FlashCards", params.toString()) {
                override fun success(t: FlashCardDeck) {
                    activity.startActivity(
                        Intent(activity, FlashCardActivityNew::class.java).putExtra("courseName", title)
                            .putExtra("contentId", conId.toString()).putExtra("courseId", t.courseId)
                            .putExtra("flashCards", t.cards).putExtra("headStyle", t.headStyle)
                    )
                }

                override fun onError(error: APIError) = Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
            })
    }

    private fun itemParams(activity: Activity, conId: String?) = CommonParams(
        CommonParams.Builder().add(UserCacheManager(activity).token, "token").add("API_KEY_PLACEHOLDER", "apiKey").add(conId, "conId")
    )
}
