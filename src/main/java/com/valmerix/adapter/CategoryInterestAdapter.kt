package com.valmerix.adapter

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import com.valmerix.Course.ActionClickListener2
import com.valmerix.datamodels.Category

/**
 * Categories to pick an interest from; a tap selects one (selectedCategory), which
 * Course.ActionClickListener2 (kind 5) opens: "all" the recommended courses, else the category's courses.
 */
class CategoryInterestAdapter(
    val activity: Activity,
    val categories: List<Category>?,
    val preferences: SharedPreferences?,
    val sourceType: Int,
    val saveCategories: Boolean
) : RowListAdapter<Category>() {

  var selectedCategory: String? = null

  override fun rows(): List<Category> = categories ?: emptyList()

  override fun title(item: Category): String = item.name

  override fun onRowClick(position: Int, view: View) {
    selectedCategory = rows()[position].name
    ActionClickListener2(this, 5).onClick(view)
  }
}
