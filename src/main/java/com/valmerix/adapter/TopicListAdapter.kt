package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R

/**
 * The chapters of a course on the practice sheet (names and ids side by side); a row click picks or
 * drops its chapter in chapterMap (id to name), which the caller shares.
 */
class TopicListAdapter(
    val activity: Activity,
    val chapterMap: HashMap<String, String>,
    private val chapterNames: ArrayList<String>,
    private val chapterIds: ArrayList<String>,
    val courseId: String,
    val courseName: String,
    val isSingleChoice: Boolean
) : RecyclerView.Adapter<TopicListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvItemTitle)
        val subtitle: TextView = view.findViewById(R.id.tvItemSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = chapterIds[position]
        holder.title.text = chapterNames[position]
        holder.subtitle.text = if (chapterMap.containsKey(id)) "Selected" else ""
        holder.itemView.setOnClickListener {
            if (chapterMap.remove(id) == null) {
                if (isSingleChoice) chapterMap.clear()
                chapterMap[id] = chapterNames[position]
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = chapterIds.size
}
