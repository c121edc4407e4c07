package com.valmerix.activity

import android.os.Bundle
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.fragment.CategoryFragment

/**
 * The course picker: every course, to join one (opened from search, deep links and leaving a
 * batch); with show_category_courses also the page of the user's category (CategoryFragment).
 */
open class JoinNewCourseActivity : CourseListActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null && intent.getBooleanExtra("show_category_courses", false)) {
      val prefs = PreferenceManager.getDefaultSharedPreferences(this)
      val category = CategoryFragment()
      category.arguments = Bundle().apply {
        putString("catId", prefs.getString("catId", "0"))
        putString("catName", prefs.getString("catName", "0"))
      }
      supportFragmentManager.beginTransaction().add(R.id.flScreenContainer, category).commitNow()
    }
  }

  override fun screenTitle(): String? = getString(R.string.search_join_courses)
}
