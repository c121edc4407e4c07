package com.valmerix.adapter

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.CategoryPickListener
import com.valmerix.datamodels.Category

/** The categories of the search filter sheet; the selected one is bold, and a tap picks one. */
class CategoryFilterAdapter(
    private val categories: ArrayList<Category>,
    private val selectedIndex: Int,
    private val listener: CategoryPickListener
) : RowListAdapter<Category>() {

  override fun rows(): List<Category> = categories

  override fun title(item: Category): String = item.name

  override fun onBindViewHolder(holder: RowHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.title.setTypeface(null, if (position == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
  }

  override fun onRowClick(position: Int, view: View) {
    listener.onCategorySelected(categories[position])
  }
}
