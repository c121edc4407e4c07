package com.valmerix.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.utils.SearchItemListener
import com.valmerix.datamodels.Doc

/** Documents and videos found by search; a tap goes to the listener. */
class DocsAdapter(private val activity: FragmentActivity?, private val docs: ArrayList<Doc>?, private val listener: SearchItemListener) :
    RowListAdapter<Doc>() {

  override fun rows(): List<Doc> = docs ?: emptyList()

  override fun title(item: Doc): String? = item.title

  override fun onRowClick(position: Int, view: View) {
    listener.onItemClick(position, view)
  }
}
