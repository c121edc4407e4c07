package com.valmerix.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.Feed

/** The user's timeline as last cached on the device (the first page, kept under "my_activity_feed_list"). */
class TimelineViewModel(private val activity: FragmentActivity?) {

    /** Emits the cached first page at once: empty when nothing is cached. */
    fun getTimeline(): LiveData<ArrayList<Feed>> {
        val json = activity?.let { PreferenceManager.getDefaultSharedPreferences(it).getString("my_activity_feed_list", null) }
        val cached: ArrayList<Feed>? = json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<Feed>>() {}.type) }
        return MutableLiveData(cached ?: ArrayList())
    }
}
