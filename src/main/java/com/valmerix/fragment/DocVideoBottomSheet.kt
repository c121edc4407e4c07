/*
 * Feeds ProfileListSheet a title and an adapter over the given items; tab changes only the title,
 * since both tabs use the same adapter.
 */
package com.valmerix.fragment

import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.ViewedContentAdapter
import com.valmerix.datamodels.ViewedContent

/** All viewed (tab 0) or rated (tab 1) content. */
class DocVideoBottomSheet(private val tab: Int, private val items: ArrayList<ViewedContent>) : ProfileListSheet() {

    override fun sheetTitle(): String = if (tab == 0) "Viewed" else "Rated"

    override fun createAdapter(): RecyclerView.Adapter<*> = ViewedContentAdapter(activity, items)
}
