package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ClickableItemAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.SubCourseDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ContentOpener
import com.valmerix.util.UserCacheManager

/**
 * The older sub-course screen: the documents and tests of the extras "courseId" and "subCourseId"
 * in one list; a document opens by its type (ContentOpener.open), a test in TestActivity. The loaded data is kept in subCourseData, which
 * activity.ActionRunnable kind 1 shows (loadSubCourse), posted once it arrives.
 */
class SubCourseActivity__ : AppCompatActivity() {
    var subCourseData: SubCourseDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_course_old)
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(this).token, "token").add("YOUR_API_KEY", "apiKey")
                .add(intent.getStringExtra("courseId"), "courseId").add(intent.getStringExtra("subCourseId"), "subCourseId")
        )
        RestClient.getApiService().getSubCourseDetails(params.map)
            .enqueue(object : ResponseResolver<SubCourseDetails>(this, "SubCourseDetails", params.toString()) {
                override fun success(t: SubCourseDetails) {
                    subCourseData = t
                    window.decorView.post(ActionRunnable(this@SubCourseActivity__, 1))
                }

                override fun onError(error: APIError) {
                    Toast.makeText(this@SubCourseActivity__, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    fun loadSubCourse(data: SubCourseDetails?) {
        if (data == null) return
        val rows = data.documents.map { Pair(it.title, "Document") } + data.tests.map { Pair(it.title, "Test") }
        val list = findViewById<RecyclerView>(R.id.rvSubCourseItems)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ClickableItemAdapter(rows, OnItemClickListener { position, _ ->
            if (position < data.documents.size) {
                val document = data.documents[position]
                ContentOpener.open(this, document.conId, document.contentType, document.title, "SubCourse")
            } else {
                startActivity(Intent(this, TestActivity::class.java).putExtra("quizId", data.tests[position - data.documents.size].quizId)
                    .putExtra("courseId", intent.getStringExtra("courseId")).putExtra("subCourseId", intent.getStringExtra("subCourseId")))
            }
        })
    }
}
