package com.valmerix.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The FAQ list. It shows the items of the list it is given, which the FAQ screen fills and
 * refills (search results, then the full list again) before notifying it.
 */
class FaqAdapter(private val items: List<Any?>) : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {

    class FaqHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return FaqHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        holder.text.text = items[position]?.toString()
    }

    override fun getItemCount(): Int = items.size
}
