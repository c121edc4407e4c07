/*
 * Shows a course's sub-courses as rows of title and counts. Each row's click is handed to a
 * MultiActionClickListener built with the adapter and the holder.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.CourseDetails

/** The sub-courses of a course, each with its number of documents and tests; a row click goes to clickListener. */
class CourseAdapter(
    private val subCourses: List<CourseDetails.SubCourse>,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    /**
     * Reuses the item_clickable layout; its subtitle view carries the counts.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvItemTitle)
        val counts: TextView = view.findViewById(R.id.tvItemSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subCourse = subCourses[position]
        holder.title.text = subCourse.title
        // With 3 documents and 2 tests this reads "3 documents · 2 tests". The text is fixed in
        // English, with no singular form, so a count of 1 reads "1 documents".
        holder.counts.text = "${subCourse.documents} documents · ${subCourse.tests} tests"
        // A new listener is made on each bind with the holder, not the position.
        holder.itemView.setOnClickListener(MultiActionClickListener(4, this, holder))
    }

    /**
     * Counts the list passed in at construction, which the adapter never changes.
     */
    override fun getItemCount(): Int = subCourses.size
}
