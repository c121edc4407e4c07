/*
 * Shows the question passed in, sends it with the user's token to the AI endpoint and displays the
 * reply, and for users without premium lowers a stored count of free AI questions. At the same
 * time it loads the user's courses into enrolledCourses, which courseList exposes to the practice
 * sheet. The two requests run independently and can finish in either order, so the sheet can open
 * before the courses arrive and then find the list empty. The listener objects that receive this
 * activity handle the buttons.
 */
package com.valmerix.activity

import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.DialogClickListener
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.adapter.TopicListAdapter
import com.valmerix.datamodels.AiAnswer
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * The AI assistant: the question of the extra "question", the server's answer, and the user's
 * courses for the "Practice & Revise" sheet. Its buttons belong to the dispatchers: ask another
 * question Course.ActionClickListener2 kind 3, share the answer Course.DialogClickListener kind 2,
 * the practice sheet activity.ActionClickListener3 kind 0 (its course rows debounced by
 * androidx.lifecycle.viewmodel.compose.ItemConfirmListener)
 */
class AskValmerixAi : AppCompatActivity() {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var sharedPreferences: SharedPreferences? = null
    var answerText = ""
    var lastClickTime = 0L

    // The practice sheet's views and chapter selection, set when the sheet opens.
    var rvEnrolledCourses: RecyclerView? = null
    var rvChapterList: RecyclerView? = null
    var tvTitle: TextView? = null
    var chapterMap = HashMap<String, String>()
    var topicListAdapter: TopicListAdapter? = null

    /**
     * courseList returns this same list object rather than a copy, so a reader sees the courses as
     * soon as the reply fills them in.
     */
    var enrolledCourses = ArrayList<Course?>()
    val courseList: List<Course?>?
        get() = enrolledCourses

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_ai)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing extra becomes an empty question, which is still shown and sent.
        val question = intent.getStringExtra("question").orEmpty()
        findViewById<TextView>(R.id.tvQuestion).text = question
        findViewById<View>(R.id.tvAskQuestion).setOnClickListener(ActionClickListener2(this, 3))
        findViewById<View>(R.id.tvShareAnswer).setOnClickListener(DialogClickListener(this, 2))
        findViewById<View>(R.id.tvPracticeRevise).setOnClickListener(ActionClickListener3(this, 0))
        val token = UserCacheManager(this).getToken()
        val params = CommonParams(CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey").add(question, "question"))
        RestClient.getApiService().askValmerixAi(params.getMap())
            .enqueue(object : ResponseResolver<AiAnswer>(this, "AskValmerixAi", params.toString()) {
                override fun success(t: AiAnswer) {
                    answerText = t.answer
                    findViewById<TextView>(R.id.tvAnswer).text = answerText
                    // A free user's answered question uses one of the free AI questions My Activity counts.
                    if (!UserCacheManager(this@AskValmerixAi).isPremiumUser) {
                        // With no stored count the default of 15 is read, so the first free answer
                        // stores 14 and the next stores 13. Premium users leave the count
                        // untouched.
                        sharedPreferences!!.edit().putInt("freeAttemptsForAi", sharedPreferences!!.getInt("freeAttemptsForAi", 15) - 1).apply()
                    }
                }

                // On failure only a toast appears: the answer view and answerText stay unchanged,
                // and no free question is counted.
                override fun onError(error: APIError) {
                    Toast.makeText(this@AskValmerixAi, error.message, Toast.LENGTH_SHORT).show()
                }
            })
        val courses = CommonParams(CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey"))
        RestClient.getApiService().getMyCourses(courses.getMap())
            .enqueue(object : ResponseResolver<ArrayList<Course>>(this, "MyCourses", courses.toString()) {
                override fun success(t: ArrayList<Course>) {
                    // Clearing first means a repeated reply replaces the courses instead of
                    // appending to them, and the list object courseList returns stays the same.
                    enrolledCourses.clear()
                    enrolledCourses.addAll(t)
                }

                // A failed request leaves the course list as it was, with no message to the user.
                override fun onError(error: APIError) {}
            })
    }
}
