package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.inputmethod.ViewListener
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.loadTests
import com.valmerix.activity.showRows
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.Test

/**
 * The user's tests of one kind (argument "type": "attempted" or "unattempted"). A test opens a sheet
 * to attempt it again or to practise its incorrect questions.
 */
class TestsFragment : Fragment() {

    lateinit var binding: ActivityTestListBinding
    var testList: List<Test> = emptyList()
    var hideOptionIcon = true
    var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityTestListBinding.inflate(inflater)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        binding.tvScreenTitle.visibility = View.GONE
        loadTests(requireActivity(), binding, arguments?.getString("type") ?: "", "") { tests ->
            testList = tests
            if (isAdded) binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none, ViewListener(this, 0)::onItemClick)
        }
        return binding.root
    }

    companion object {
        fun newInstance(type: String) = TestsFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
