package com.valmerix.activity

/** The courses of the category named by the extras catId and catName. */
class CategoryCourseActivity : CourseListActivity() {

  override fun screenTitle(): String? = intent.getStringExtra("catName")

  override fun categoryName(): String = intent.getStringExtra("catName") ?: ""
}
