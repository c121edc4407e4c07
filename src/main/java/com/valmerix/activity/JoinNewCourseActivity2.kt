package com.valmerix.activity

import android.os.Bundle
import androidx.preference.PreferenceManager

/**
 * The course picker for another category (extras catId, catName, mainCatName, ISSWITCH): lists
 * that category's courses; with ISSWITCH the user's stored category becomes this one.
 */
class JoinNewCourseActivity2 : JoinNewCourseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    if (intent.getBooleanExtra("ISSWITCH", false)) {
      PreferenceManager.getDefaultSharedPreferences(this).edit()
          .putString("catId", intent.getStringExtra("catId"))
          .putString("catName", intent.getStringExtra("catName"))
          .apply()
    }
    super.onCreate(savedInstanceState)
  }

  override fun screenTitle(): String? = intent.getStringExtra("catName")

  override fun categoryName(): String = intent.getStringExtra("catName") ?: ""
}
