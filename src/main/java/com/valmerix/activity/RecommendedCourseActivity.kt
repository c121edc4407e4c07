package com.valmerix.activity

import com.valmerix.R

/** Recommended courses, after "all" is picked among the category interests: every course. */
class RecommendedCourseActivity : CourseListActivity() {

  override fun screenTitle(): String? = getString(R.string.search_recommended_courses)
}
