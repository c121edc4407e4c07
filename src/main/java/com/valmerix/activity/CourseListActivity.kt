package com.valmerix.activity

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.CourseResultsAdapter
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/** A discovery screen listing the courses of one category (all courses for ""); a tap opens a course. */
abstract class CourseListActivity : AppCompatActivity() {

  val courses = ArrayList<Course>()
  private var request: Disposable? = null

  /** The screen's title. */
  abstract fun screenTitle(): String?

  /** The category whose courses are listed; "" lists every course. */
  open fun categoryName(): String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_list_screen)
    findViewById<TextView>(R.id.tvScreenTitle).text = screenTitle()
    val list = findViewById<RecyclerView>(R.id.rvScreenList)
    val adapter = CourseResultsAdapter(this, courses)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    request = RestClient.getApiService().searchCourse(categorySearch(this, categoryName()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ found ->
          courses.clear()
          courses.addAll(found)
          adapter.notifyDataSetChanged()
        }, { })
  }

  override fun onDestroy() {
    request?.dispose()
    super.onDestroy()
  }

  companion object {
    /** The parameters of a search for everything of one category (catName; "" for all) for the signed-in user. */
    fun categorySearch(context: Context, catName: String?): Map<String, String> {
      val builder = CommonParams.Builder()
      builder.add("YOUR_API_KEY", "apiKey")
      builder.add("", "query")
      builder.add(UserCacheManager(context).getToken(), "token")
      builder.add(catName, "catName")
      return CommonParams(builder).getMap()
    }
  }
}
