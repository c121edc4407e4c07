package com.valmerix.activity

import com.valmerix.R

/** The course picker: every course, to join one (opened from search, deep links and leaving a batch). */
open class JoinNewCourseActivity : CourseListActivity() {

  override fun screenTitle(): String? = getString(R.string.search_join_courses)
}
