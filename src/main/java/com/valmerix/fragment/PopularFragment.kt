/*
 * Shows a list of tests fetched by loadTests for the "type" argument and routes taps according to
 * that type. The callback keeps the full list in testList and then, only if the fragment is still
 * attached, shows one row per test with its name and date. A tap on a "recommended" row goes to
 * MultiListener with code 0. A tap under any other type goes to ViewListener with code 1. Each
 * gets the row index and the list view.
 */
package com.valmerix.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.inputmethod.ViewListener
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.MultiListener
import com.valmerix.activity.loadTests
import com.valmerix.activity.showRows
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.Test

/** Tests to take next (argument "type", "recommended" or "popular"); a tap opens the test. */
class PopularFragment : Fragment() {

    lateinit var binding: ActivityTestListBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var hostActivity: Activity
    var testList: List<Test> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityTestListBinding.inflate(inflater)
        hostActivity = requireActivity()
        firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
        binding.tvScreenTitle.visibility = View.GONE
        // Without arguments, as when the fragment is made without newInstance, the type falls back
        // to "popular".
        val type = arguments?.getString("type") ?: "popular"
        loadTests(hostActivity, binding, type, "") { tests ->
            testList = tests
            // A null date shows as an empty string.
            if (isAdded) binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none) {
                if (type == "recommended") MultiListener(this, 0).onItemClick(it, binding.rvList) else ViewListener(this, 1).onItemClick(it, binding.rvList)
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(type: String) = PopularFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
