package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseClickListener
import com.valmerix.R
import com.valmerix.activity.TestCourseActivity

/**
 * The chapter rows of TestCourseActivity, a chosen one shown selected. A row's tap is
 * Course.CourseClickListener kind 2 (choose, or select all on the last row).
 */
class ChapterAdapter(val activity: TestCourseActivity) : RecyclerView.Adapter<ChapterAdapter.ChapterHolder>() {

    class ChapterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_row, parent, false))

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        val chapter = activity.chapters[position]
        holder.itemView.findViewById<TextView>(R.id.tvRowTitle).text = chapter.title
        holder.itemView.isSelected = chapter.isSelected
        holder.itemView.setOnClickListener(CourseClickListener(2, this, holder))
    }

    override fun getItemCount() = activity.chapters.size
}
