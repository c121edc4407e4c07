package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity

/**
 * The chapters of a course in the practice sheet. A tap selects a chapter in chapterMap (or
 * deselects it), the map the caller shares with the adapter.
 */
class ChapterListAdapter(
    activity: FragmentActivity?,
    private val chapterMap: HashMap<Any, Any>,
    chapters: ArrayList<Any>,
    selected: ArrayList<Any>,
    courseId: String,
    courseName: String,
    multiSelect: Boolean
) : ProfileRowAdapter<Any>(chapters) {

    override fun title(item: Any): String = item.toString()

    override fun detail(item: Any): String? = if (chapterMap.containsKey(item)) "Selected" else null

    override fun onItemClick(item: Any, position: Int) {
        if (chapterMap.remove(item) == null) {
            chapterMap[item] = true
        }
        notifyItemChanged(position)
    }
}
