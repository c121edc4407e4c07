/*
 * Runs one click kind by casting target to the fragment that kind expects; other kinds do nothing.
 */
package com.valmerix.Course

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valmerix.fragment.LearnFragmentNew

/** Clicks of the feedback sheets, picked by kind. */
class FeedbackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // "Rate us" on the call-scheduled confirmation: the app's store page.
            4 -> {
                val fragment = target as LearnFragmentNew
                val packageName = fragment.requireActivity().packageName
                try {
                    // The market: URI needs a store app; without one startActivity throws, and the
                    // catch opens the web store page for the same package.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
        }
    }
}
