package com.valmerix.util

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager

/**
 * Counts the time a screen shows an item towards the study goal: each pause adds the seconds since
 * the resume to study_duration and the item to its viewed [list], which callback.AlarmReciever reads.
 */
class StudyTimer(private val context: Context, private val list: String, private val id: String) : DefaultLifecycleObserver {
    private var since = 0L

    override fun onResume(owner: LifecycleOwner) {
        since = SystemClock.elapsedRealtime()
    }

    override fun onPause(owner: LifecycleOwner) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putLong("study_duration", prefs.getLong("study_duration", 0L) + (SystemClock.elapsedRealtime() - since) / 1000)
            .putStringSet(list, prefs.getStringSet(list, emptySet())!! + id).apply()
    }
}
