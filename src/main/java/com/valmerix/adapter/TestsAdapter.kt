package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Test
import com.valmerix.fragment.TestClickListener

/** Tests found by search; a row carries its position as its tag for the click listener. */
class TestsAdapter(
    private val activity: FragmentActivity?,
    private val tests: ArrayList<Test>?,
    private val listener: TestClickListener
) : RowListAdapter<Test>() {

  override fun rows(): List<Test> = tests ?: emptyList()

  override fun title(item: Test): String? = item.title

  override fun onBindViewHolder(holder: RowHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.itemView.tag = position
    holder.itemView.setOnClickListener(listener)
  }
}
