package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Course

/** The courses of the practice sheet; a tap runs the action given for the course. */
class PracticeCourseAdapter(
    activity: FragmentActivity?,
    courses: List<Course>,
    source: String,
    private val onCourseClick: (Course) -> Unit
) : ProfileRowAdapter<Course>(courses) {

    override fun title(item: Course): String? = item.title

    override fun detail(item: Course): String? = null

    override fun onItemClick(item: Course, position: Int) = onCourseClick(item)
}
