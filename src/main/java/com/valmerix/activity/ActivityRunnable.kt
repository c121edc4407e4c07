package com.valmerix.activity

import com.valmerix.databinding.DialogBinding
import com.valmerix.fragment.ProfileFragment

/** The profile dialog's work, run on the UI thread; its kind 1 does nothing. */
class ActivityRunnable(val kind: Int, val callback: ProfileFragment.ProfileCallback, val binding: DialogBinding) : Runnable {
    override fun run() {
    }
}
