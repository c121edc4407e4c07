/*
 * Answers a tap on a search result's course row: logs the tap, then opens the course whose id sits
 * at that position.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.OnItemClickListener
import com.valmerix.util.ContentOpener

/** Opens a course of the search page's full results. */
class CourseClickListener(private val fragment: SearchAllFragment) : OnItemClickListener {

  override fun onItemClick(position: Int, view: View?) {
    // Throws if coursesList is null or if position is past its end.
    val course = fragment.coursesList!![position]
    fragment.analytics?.logEvent("SearchScr_course_click", null)
    ContentOpener.openCourse(fragment.activity, course.id)
  }
}
