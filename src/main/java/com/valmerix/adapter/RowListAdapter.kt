package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R

/** Rows of a title over an optional subtitle (R.layout.item_search_row), shared by the search and discovery lists. */
abstract class RowListAdapter<T> : RecyclerView.Adapter<RowListAdapter.RowHolder>() {

  class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.tvRowTitle)
    val subtitle: TextView = view.findViewById(R.id.tvRowSubtitle)
  }

  /** The items shown, in order. */
  abstract fun rows(): List<T>

  abstract fun title(item: T): String?

  open fun subtitle(item: T): String? = null

  /** A tap on the row at position. */
  open fun onRowClick(position: Int, view: View) {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
      RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_row, parent, false))

  override fun getItemCount(): Int = rows().size

  override fun onBindViewHolder(holder: RowHolder, position: Int) {
    val item = rows()[position]
    holder.title.text = title(item)
    val subtitle = subtitle(item)
    holder.subtitle.text = subtitle
    holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    holder.itemView.setOnClickListener { onRowClick(holder.bindingAdapterPosition, it) }
  }
}
