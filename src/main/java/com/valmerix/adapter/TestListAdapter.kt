/*
 * Inflates item_test_row and fills each row from two parallel lists matched by index. Only titles
 * sets the row count, so details may be shorter than titles.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R

/** Rows of a tests list: a title and a line of detail each; a tap reports the row's position. */
class TestListAdapter(
    private val titles: List<CharSequence>,
    private val details: List<String>,
    private val onRowClick: (Int) -> Unit
) : RecyclerView.Adapter<TestListAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvRowTitle)
        val detail: TextView = view.findViewById(R.id.tvRowDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = titles[position]
        // A missing detail shows as empty text. With three titles and two details, row 2 gets "".
        holder.detail.text = details.getOrElse(position) { "" }
        // Reads bindingAdapterPosition at tap time rather than using the bound position, so the
        // callback gets the row's current index after items move.
        holder.itemView.setOnClickListener { onRowClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = titles.size
}
