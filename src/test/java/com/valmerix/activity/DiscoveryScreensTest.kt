package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Backend
import com.valmerix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The discovery screens the search page and the dispatchers open, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryScreensTest {

  @get:Rule val backend = Backend()

  private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
      Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

  private fun rows(activity: Activity, count: Int): RecyclerView {
    val list = activity.findViewById<RecyclerView>(R.id.rvScreenList)
    Backend.await { list.adapter!!.itemCount == count }
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, 4000)
    return list
  }

  private fun title(list: RecyclerView, position: Int): String =
      list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvRowTitle).text.toString()

  @Test
  fun aCategoryListsItsCoursesAndATapOpensOne() {
    val activity = start(CategoryCourseActivity::class.java) { putExtra("catId", "4"); putExtra("catName", "JEE") }
    val list = rows(activity, 2)
    assertEquals("JEE Physics", title(list, 0))
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    assertEquals("21", shadowOf(activity).nextStartedActivity.getStringExtra("courseId"))

    rows(start(JoinNewCourseActivity::class.java), 4)
    rows(start(RecommendedCourseActivity::class.java), 4)
  }

  @Test
  fun switchingCategoryStoresItAndRecommendedDocsFollowIt() {
    val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    rows(start(JoinNewCourseActivity2::class.java) {
      putExtra("catId", "4"); putExtra("catName", "JEE"); putExtra("mainCatName", ""); putExtra("ISSWITCH", true)
    }, 2)
    assertEquals("JEE", prefs.getString("catName", ""))

    val docs = rows(start(RecommendedDocActivity::class.java), 1)
    assertEquals("Kinematics formula sheet", title(docs, 0))
  }
}
