package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.Theme
import com.valmerix.activity.loadTests
import com.valmerix.activity.showRows
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.datamodels.Test
import com.valmerix.util.CommonUtil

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
        loadTests(requireActivity(), arguments?.getString("type") ?: "", "") { tests ->
            testList = tests
            if (isAdded) binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none, ::onItemClick)
        }
        return binding.root
    }

    /** A test row: offline notice, else the sheet with the test's two options. */
    fun onItemClick(position: Int) {
        if (!CommonUtil.isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), R.string.tests_offline, Toast.LENGTH_SHORT).show()
            return
        }
        val test = testList[position]
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val dialog = BottomSheetDialog(requireActivity(), Theme.AppBottomSheetDialogTheme3)
        val sheetBinding = BottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.rootLayout)
        sheetBinding.primaryOption.setText(R.string.tests_attempt)
        if (hideOptionIcon) sheetBinding.primaryOption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        sheetBinding.primaryOption.setOnClickListener(
            TestClickListener(dialog, test, this, prefs.getString("catId", "0"), prefs.getString("catName", "0")))
        (sheetBinding.secondaryOption as TextView).setText(R.string.tests_practice_incorrect)
        sheetBinding.secondaryOption.setOnClickListener(TestLongClickListener(dialog, this, test, 0))
        dialog.show()
        firebaseAnalytics!!.logEvent("Profile_MyActivity_attempted_click", null)
    }

    companion object {
        fun newInstance(type: String) = TestsFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
