package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.CourseDetails

/** A course's chapters with their document counts: all of them, or only those with documents; a tapped one goes to open. */
class ChapterDocsAdapter(private val chapters: List<CourseDetails.SubCourse>, private val open: (CourseDetails.SubCourse) -> Unit) : RecyclerView.Adapter<TestListAdapter.RowHolder>() {

    var showAllDocs = true
    private var shown = chapters

    /** Applies showAllDocs and redraws. */
    fun applyFilter() {
        shown = if (showAllDocs) chapters else chapters.filter { it.documents > 0 }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TestListAdapter.RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_row, parent, false))

    override fun onBindViewHolder(holder: TestListAdapter.RowHolder, position: Int) {
        val chapter = shown[position]
        holder.title.text = chapter.title
        holder.detail.text = holder.itemView.context.getString(R.string.tests_documents, chapter.documents)
        holder.itemView.setOnClickListener { open(chapter) }
    }

    override fun getItemCount() = shown.size
}
