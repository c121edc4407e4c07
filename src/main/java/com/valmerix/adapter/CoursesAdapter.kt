/*
 * Feeds RowListAdapter the full-search courses, where a null list counts as no rows. A tap's
 * position and view go straight to the listener, which must map the position back to this same
 * list.
 */
package com.valmerix.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Course
import com.valmerix.fragment.CourseClickListener

/** Courses of the full search; a tap goes to the listener. */
class CoursesAdapter(
    private val activity: FragmentActivity?,
    private val courses: ArrayList<Course>?,
    private val listener: CourseClickListener
) : RowListAdapter<Course>() {

  override fun rows(): List<Course> = courses ?: emptyList()

  override fun title(item: Course): String? = item.title

  override fun onRowClick(position: Int, view: View) {
    listener.onItemClick(position, view)
  }
}
