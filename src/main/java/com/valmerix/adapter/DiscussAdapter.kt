package com.valmerix.adapter

import com.valmerix.Course.CourseClickListener
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.ContentItem

/**
 * The Discuss tab's items. A row opens its item through Course.CourseClickListener kind 3 (by id or
 * link, a file download, a document or other content by its type).
 */
class DiscussAdapter(val activity: Activity, private val items: List<ContentItem>) :
    RecyclerView.Adapter<DiscussAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvItemTitle)
        val subtitle: TextView = view.findViewById(R.id.tvItemSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.subtitle.text = items[position].link
        holder.itemView.setOnClickListener(CourseClickListener(3, this, items[position]))
    }

    override fun getItemCount(): Int = items.size
}
