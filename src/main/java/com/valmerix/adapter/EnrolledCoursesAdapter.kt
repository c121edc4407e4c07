/*
 * Feeds RowListAdapter the joined courses and their titles. A tap forwards only the position and
 * view to the listener, so the listener must find the course in the same list it handed in.
 */
package com.valmerix.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.Course

/** The courses the user joined; a tap goes to the listener. */
class EnrolledCoursesAdapter(
    private val activity: FragmentActivity?,
    private val listener: OnItemClickListener,
    private val courses: ArrayList<Course>
) : RowListAdapter<Course>() {

  override fun rows(): List<Course> = courses

  override fun title(item: Course): String? = item.title

  override fun onRowClick(position: Int, view: View) {
    listener.onItemClick(position, view)
  }
}
