/*
 * Each tab is a plain TextView built in code, with no layout file, and padded equally on all four
 * sides; binding sets its title and a click listener that reports the holder's position.
 */
package com.valmerix.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of tab titles; a tapped title is reported to the listener by its position. */
class TabAdapter(
    private val titles: List<String>,
    private val listener: TabAdapterListener
) : RecyclerView.Adapter<TabAdapter.TabHolder>() {

    interface TabAdapterListener {
        fun onItemClick(position: Int)
    }

    class TabHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        /**
         * Converts 12 dp to pixels and truncates: density 2.0 gives 24 px, and density 1.5 gives
         * 18 px.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return TabHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.title.text = titles[position]
        // The position is read when the tap happens, not taken from the bind, so a moved holder
        // reports its current place.
        holder.title.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = titles.size
}
