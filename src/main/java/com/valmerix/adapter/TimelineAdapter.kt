package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.Feed

/** The user's questions, answers and upvotes, each under the user's name. */
class TimelineAdapter(
    activity: FragmentActivity?,
    items: ArrayList<Feed>?,
    recyclerView: RecyclerView,
    userId: String,
    private val userName: String,
    showActions: Boolean
) : ProfileRowAdapter<Feed>(items) {

    /** Set while a further page is being fetched. */
    var isLoading: Boolean = false

    override fun title(item: Feed): String? = item.text

    override fun detail(item: Feed): String = when (item.activityType) {
        18 -> "$userName asked"
        20 -> "$userName answered"
        22 -> "$userName upvoted"
        else -> userName
    }
}
