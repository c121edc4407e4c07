/*
 * Base adapter for profile lists: subclasses supply each item's title and optional detail and may
 * override onItemClick. It inflates a two-text row, hides the detail when it is blank and caps the
 * row count at itemLimit.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R

/** A list of the profile shown as title and detail rows, at most itemLimit of them. */
abstract class ProfileRowAdapter<T>(private val items: List<T>?) : RecyclerView.Adapter<ProfileRowAdapter.RowHolder>() {

    var itemLimit: Int = Int.MAX_VALUE

    abstract fun title(item: T): String?

    abstract fun detail(item: T): String?

    open fun onItemClick(item: T, position: Int) {}

    /**
     * Example: 7 items with itemLimit 3 give 3 rows. A null list gives 0, so onBindViewHolder, and
     * its !!, is never reached for it.
     */
    override fun getItemCount(): Int = minOf(itemLimit, items?.size ?: 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items!![position]
        holder.title.text = title(item)
        holder.detail.text = detail(item)
        holder.detail.visibility = if (detail(item).isNullOrEmpty()) View.GONE else View.VISIBLE
        // The item is captured at bind time, while the position is read when the row is tapped.
        holder.itemView.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvRowTitle)
        val detail: TextView = view.findViewById(R.id.tvRowDetail)
    }
}
