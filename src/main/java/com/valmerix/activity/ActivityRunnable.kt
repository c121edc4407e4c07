package com.valmerix.activity

import com.valmerix.databinding.DialogBinding
import com.valmerix.fragment.ProfileFragment

/**
 * The profile dialog's work, run on the UI thread. What its kind 1 does is not in the first
 * commit, so running it changes nothing.
 */
class ActivityRunnable(val kind: Int, val callback: ProfileFragment.ProfileCallback, val binding: DialogBinding) : Runnable {
    override fun run() {
    }
}
