/*
 * Builds the analysis screen on the shared test-list layout around one piece of state, section,
 * which picks the list. showSection marks the matching filter tab and reloads through loadTests.
 * The companion functions act on a fragment passed to them, either changing section and reloading
 * or starting another screen.
 */
package com.valmerix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.DialogClickListener
import com.valmerix.Course.FlashCardCompletionClickListener
import com.valmerix.R
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.MarkedForReviewActivity
import com.valmerix.activity.TargetClickListener
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.activity.loadTests
import com.valmerix.activity.showRows
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.util.ContentOpener

/**
 * The user's test analysis: the attempted or the unattempted tests (two sections, also offered in a
 * sheet), practice of the incorrect questions, and the questions marked for review.
 */
class AnalysisFragNewKot : Fragment() {

    /**
     * Reset by every onCreateView; showSection's callback checks isAdded before using it, since
     * results can arrive after the fragment is detached.
     */
    lateinit var binding: ActivityTestListBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds "attempted" or "unattempted", the same strings as the filter tags. It is not saved in
     * instance state, so a recreated fragment starts on "attempted".
     */
    var section = "attempted"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityTestListBinding.inflate(inflater)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        binding.tvScreenTitle.setText(R.string.tests_analysis)
        binding.llFilters.visibility = View.VISIBLE
        binding.tvAllDocs.setText(R.string.tests_attempted)
        // Each filter's tag holds the section value that onSectionClick reads back from a clicked
        // view.
        binding.tvAllDocs.tag = "attempted"
        binding.tvOtherFilter.setText(R.string.tests_unattempted)
        binding.tvOtherFilter.tag = "unattempted"
        binding.tvAllDocs.setOnClickListener(DialogClickListener(this, 11))
        binding.tvOtherFilter.setOnClickListener(DialogClickListener(this, 11))
        binding.tvScreenTitle.setOnClickListener(TargetClickListener(this, 6))
        binding.incorrectQuestionsView.visibility = View.VISIBLE
        binding.incorrectQuestionsView.setOnClickListener(FlashCardCompletionClickListener(this, 4))
        binding.btnProceed.visibility = View.VISIBLE
        binding.btnProceed.setText(R.string.tests_marked_for_review)
        binding.btnProceed.setOnClickListener(ActionClickListener2(this, 9))
        binding.tvPerMonthPricing.visibility = View.VISIBLE
        binding.tvPerMonthPricing.setText(R.string.tests_unattempted)
        binding.tvPerMonthPricing.setOnClickListener(com.valmerix.Course.ActionClickListener2(this, 12))
        // Loads the starting section once the views are set, so a list appears without any click.
        showSection()
        return binding.root
    }

    private fun showSection() {
        // Exactly one tab is selected for either section value; any other value would leave both
        // unselected.
        binding.tvAllDocs.isSelected = section == "attempted"
        binding.tvOtherFilter.isSelected = section == "unattempted"
        loadTests(requireActivity(), binding, section, "") { tests ->
            if (isAdded) binding.showRows(tests.map { it.getName() }, tests.map { it.date ?: "" }, R.string.tests_none) {
                ContentOpener.openTest(activity, tests[it].id, "", tests[it].title)
            }
        }
    }

    companion object {
        /** Opens the list of all unattempted tests. */
        fun onReportTypeClick(fragment: AnalysisFragNewKot, view: View?) {
            // requireActivity throws if the fragment is no longer attached.
            fragment.startActivity(Intent(fragment.requireActivity(), UnAttemptedTestActivity::class.java))
        }

        /** A section option of the sheet: shows that section and closes the sheet. */
        fun handleSheetClick(fragment: AnalysisFragNewKot, sheet: BottomSheetDialog, view: View?) {
            onSectionClick(fragment, view)
            // The sheet closes even when onSectionClick returned early on a view without a String
            // tag.
            sheet.dismiss()
        }

        /** Shows the section named by the view's tag. */
        fun onSectionClick(fragment: AnalysisFragNewKot, view: View?) {
            // When the tag is missing or not a String, the as? cast returns early: section stays
            // unchanged, nothing is logged and the list is not reloaded.
            fragment.section = view?.tag as? String ?: return
            fragment.firebaseAnalytics.logEvent("Analysis_section_click", null)
            fragment.showSection()
        }

        /** Practises every question the user got wrong. */
        fun handleClick(fragment: AnalysisFragNewKot, view: View?) {
            fragment.firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null)
            fragment.startActivity(Intent(fragment.requireActivity(), TestActivity::class.java).putExtra("quizId", "").putExtra("isIncorrect", true))
        }

        /** Opens the questions marked for review. */
        fun handleActionClick(fragment: AnalysisFragNewKot, view: View?) {
            fragment.startActivity(Intent(fragment.requireActivity(), MarkedForReviewActivity::class.java))
        }

        /** The sections sheet: attempted or unattempted tests. */
        fun handleOptionClick(fragment: AnalysisFragNewKot, view: View?) {
            // A new sheet and option list are built on each call; nothing is reused between
            // openings.
            val sheet = BottomSheetDialog(fragment.requireActivity())
            val options = android.widget.LinearLayout(fragment.requireActivity()).apply { orientation = android.widget.LinearLayout.VERTICAL }
            // These are the same tag and label pairs as the filter tabs, so a sheet choice sets
            // section exactly as a tab's tag does.
            for ((type, text) in listOf("attempted" to R.string.tests_attempted, "unattempted" to R.string.tests_unattempted)) {
                options.addView(TextView(fragment.requireActivity()).apply {
                    setText(text)
                    tag = type
                    setPadding(48, 36, 48, 36)
                    setOnClickListener(CourseClickListener(8, fragment, sheet))
                })
            }
            sheet.setContentView(options)
            sheet.show()
        }
    }
}
