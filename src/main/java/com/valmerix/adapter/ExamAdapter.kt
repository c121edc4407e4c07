/*
 * Feeds RowListAdapter exam rows titled by exam name and subtitled by course, and forwards each
 * tap's position to the listener.
 */
package com.valmerix.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.ExamItem

/** Related exams: all items, or only the first visibleCount while the list is expandable. */
class ExamAdapter(
    private val activity: FragmentActivity,
    var items: ArrayList<ExamItem>,
    private val listener: OnItemClickListener
) : RowListAdapter<ExamItem>() {

  var visibleCount: Int = 0
  var isExpandable: Boolean = false

  /**
   * take keeps a prefix, so a row position still indexes items. Example: 10 items with
   * visibleCount 3 give rows 0 to 2, and a count above the list size shows every item.
   */
  override fun rows(): List<ExamItem> = if (isExpandable) items.take(visibleCount) else items

  override fun title(item: ExamItem): String? = item.examName

  override fun subtitle(item: ExamItem): String? = item.courseName

  override fun onRowClick(position: Int, view: View) {
    listener.onItemClick(position, view)
  }
}
