/*
 * Seeds the sheet with a copy of the items already shown. Once the view exists, it pages through
 * the user's timeline feed on a coroutine scoped to the view, appends only the items whose kind
 * matches type and refreshes the adapter after each page.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.TimelineAdapter
import com.valmerix.datamodels.Feed
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's whole timeline of one kind ("question", "answer", "upvoted", or "" for all): the
 * items shown on the profile, then the further pages of the feed, fetched in turn until one
 * comes back short.
 */
class QuestionsBottomSheet(
    private val userId: String,
    private val joiningDate: String,
    private val type: String,
    shown: ArrayList<Feed>
) : ProfileListSheet() {

    /**
     * A copy, so appending fetched pages leaves the caller's list unchanged.
     */
    private val items = ArrayList(shown)
    private var adapter: TimelineAdapter? = null

    override fun sheetTitle(): String {
        val title = when (type) {
            "question" -> "Questions asked"
            "answer" -> "Answers"
            "upvoted" -> "Upvoted"
            else -> "Questions & Answers"
        }
        return if (joiningDate.isEmpty()) title else "$title since $joiningDate"
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        val name = UserCacheManager(requireContext()).userData?.name ?: "Guest User"
        adapter = TimelineAdapter(activity, items, list(), userId, name, false)
        return adapter!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the main thread and is cancelled when the sheet's view is destroyed; only
        // fetchPage's call leaves the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            var page = 1
            while (true) {
                // A null page, from an exception or an empty body, ends the loop and leaves the
                // list as it is.
                val feed = fetchPage(page++) ?: break
                items.addAll(feed.filter { type.isEmpty() || kind(it) == type })
                adapter!!.notifyDataSetChanged()
                // The check uses the unfiltered page size. Pages of 10, 10 and 4 items make three
                // fetches, however many items the filter kept.
                if (feed.size < PAGE_SIZE) break
            }
        }
    }

    /**
     * The server's feedType is used when present; otherwise the numeric activity type is mapped,
     * and any other code gives null, which matches no named kind.
     */
    private fun kind(feed: Feed): String? = feed.feedType ?: when (feed.activityType) {
        18 -> "question"
        20 -> "answer"
        22 -> "upvoted"
        else -> null
    }

    private suspend fun fetchPage(page: Int): List<Feed>? {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(UserCacheManager(requireContext()).token, "token")
        builder.add(userId, "userid")
        builder.add(page, "page")
        builder.add(1, "type")
        val call = RestClient.getApiService().getTimelineFeed(CommonParams(builder).map)
        // The call is built on the caller's thread but executed on the IO dispatcher, and any
        // exception it throws becomes null.
        return withContext(Dispatchers.IO) {
            try {
                call.execute().body()?.feedList
            } catch (e: Exception) {
                null
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
