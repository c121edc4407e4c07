package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.Course

/**
 * A list of the "Practice & Revise" sheet, in one of two shapes: chapters (names beside ids; a tap
 * picks or drops the chapter in chapterMap, id to name, which the caller shares; one only when
 * isSingleChoice), or courses whose tap goes to the listener.
 */
class ChapterListAdapter private constructor(
    val activity: FragmentActivity?,
    private val titles: List<Any?>,
    private val chapterMap: HashMap<Any, Any>?,
    private val chapterIds: List<Any>,
    private val isSingleChoice: Boolean,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<TestListAdapter.RowHolder>() {

    constructor(activity: FragmentActivity?, chapterMap: HashMap<Any, Any>, names: ArrayList<Any>, ids: ArrayList<Any>,
                courseId: String, courseName: String, isSingleChoice: Boolean) :
        this(activity, names, chapterMap, ids, isSingleChoice, null)

    constructor(activity: FragmentActivity?, courses: List<Course?>, title: String, listener: OnItemClickListener) :
        this(activity, courses.map { it?.title }, null, emptyList(), false, listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TestListAdapter.RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_row, parent, false))

    override fun onBindViewHolder(holder: TestListAdapter.RowHolder, position: Int) {
        holder.title.text = titles[position]?.toString()
        holder.itemView.isSelected = chapterMap?.containsKey(chapterIds[position]) == true
        holder.itemView.setOnClickListener { v ->
            if (chapterMap == null) listener!!.onItemClick(holder.bindingAdapterPosition, v)
            else {
                val id = chapterIds[position]
                if (chapterMap.remove(id) == null) {
                    if (isSingleChoice) chapterMap.clear()
                    chapterMap[id] = titles[position]!!
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = titles.size
}
