/*
 * Feeds RowListAdapter the courses that matched the search and each row's title. A tap opens that
 * course by id through ContentOpener, using the same list that rows() returns.
 */
package com.valmerix.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Course
import com.valmerix.util.ContentOpener

/** Courses found for the search text; a tap opens the course. */
class CourseResultsAdapter(private val activity: FragmentActivity?, private val courses: ArrayList<Course>) :
    RowListAdapter<Course>() {

  override fun rows(): List<Course> = courses

  override fun title(item: Course): String? = item.title

  override fun onRowClick(position: Int, view: View) {
    ContentOpener.openCourse(activity, courses[position].id)
  }
}
