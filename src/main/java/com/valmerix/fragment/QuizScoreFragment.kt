/*
 * Reads the graded result and the question list from the arguments, fills every score, comparison
 * and leaderboard view in showScore() and wires each action. Practice goes through a confirm
 * dialog. Reattempt and continue learning start an activity and finish this one, and viewing
 * solutions asks a TestActivity host to show them before this fragment is removed. An empty quizId
 * hides reattempt and offers the skipped-questions option, an empty courseId hides continue
 * learning, and premium users don't see unlock answers.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.DialogClickListener
import com.valmerix.Course.FlashCardCompletionClickListener
import com.valmerix.R
import com.valmerix.activity.TargetClickListener
import com.valmerix.activity.TestActivity
import com.valmerix.databinding.FragmentQuizScoreBinding
import com.valmerix.datamodels.CommonResponse
import com.valmerix.datamodels.QuestionModel
import com.valmerix.datamodels.QuizResult
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.ShareHelper
import com.valmerix.util.UserCacheManager
import java.util.Locale

/**
 * The result of a submitted test: score, rank, percentile, percentage, accuracy, time taken, marks
 * scale, comparison with the average and the topper, and leaderboard; from here the user practises the incorrect
 * questions, reattempts the test, views the solutions or the detailed analysis, shares the score, goes back to the
 * course, unlocks answers or rates the test.
 */
class QuizScoreFragment : Fragment() {

    lateinit var binding: FragmentQuizScoreBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set only by showPracticeDialog, so reading it before the practice dialog has been opened
     * throws.
     */
    lateinit var resultDialog: Dialog
    lateinit var result: QuizResult

    /**
     * Empty marks a practice with no test behind it; practice, reattempt and the skipped-questions
     * option all depend on that.
     */
    var quizId: String = ""
    var courseId: String? = null
    var subCourseId: String? = null

    /** The test's questions as graded: 5 correct, 55 incorrect (on the device), 99 answered, 9 not. */
    var questionList: List<QuestionModel> = ArrayList()

    /** Whether practice takes the skipped questions too (only for a practice without a test). */
    var includeSkipped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuizScoreBinding.inflate(inflater, container)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val args = requireArguments()
        // requireArguments() and these casts throw unless the fragment was made through
        // newInstance, because a missing "result" or "questionList" cannot be cast to a non-null
        // type.
        result = args.getSerializable("result") as QuizResult
        quizId = args.getString("quizId") ?: ""
        courseId = args.getString("courseId")
        subCourseId = args.getString("subCourseId")
        questionList = args.getSerializable("questionList") as ArrayList<QuestionModel>
        firebaseAnalytics.logEvent("TestResultScr_view", null)
        showScore()

        // && binds tighter than ||. The block shows when any answer was incorrect, or for a
        // practice that has questions. With 0 incorrect, an empty quizId and 12 questions it
        // shows; with 0 incorrect and a quizId it is hidden.
        binding.practiceIncorrect.root.visibility = if (result.incorrect > 0 || quizId.isEmpty() && questionList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.practiceIncorrect.tvAttempt.setOnClickListener { showPracticeDialog() }
        binding.practiceIncorrect.root.setOnClickListener(FlashCardCompletionClickListener(binding.practiceIncorrect, 0))
        binding.reattemptTest.root.setOnClickListener { reattempt() }
        binding.reattemptTest.root.visibility = if (quizId.isEmpty()) View.GONE else View.VISIBLE
        binding.tvViewSolution.setOnClickListener { viewSolutions() }
        binding.root.findViewById<View>(R.id.cvViewSolutions).setOnClickListener { viewSolutions() }
        binding.unlockAnswers.tvUnlockReattempt.setText(R.string.quiz_unlock_answers)
        // Hidden for premium users; everyone else sees it with the unlock text set just above.
        if (UserCacheManager(requireContext()).isPremiumUser) binding.unlockAnswers.root.visibility = View.GONE
        binding.unlockAnswers.tvUnlockReattempt.setOnClickListener {
            firebaseAnalytics.logEvent("TestResultScr_unlock_answers_click", null)
            // The course id passed on may be null, as for a test opened without a course.
            startActivity(Intent(activity, PaymentBaseActivity::class.java)
                .putExtra("courseId", courseId).putExtra("source", "Test Result Screen"))
        }
        binding.tvSubmit.setOnClickListener { sendFeedback() }
        // Finishes the whole host activity, not just this fragment.
        binding.root.findViewById<View>(R.id.tvDone).setOnClickListener { activity?.finish() }
        // Opens the analysis screen with no extras.
        binding.cvAnalysis.setOnClickListener { startActivity(Intent(activity, BaseFragActivity::class.java)) }
        binding.tvShareScore.setOnClickListener {
            ShareHelper.share(4, requireActivity(), firebaseAnalytics, getString(R.string.quiz_share_score, binding.tvTotalScore.text))
        }
        // A test opened without a course (from search, or a practice) has no course to go back to.
        if (courseId.isNullOrEmpty()) binding.llContinueLearning.visibility = View.GONE
        binding.llContinueLearning.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP brings a CourseActivity already in the task back to the
            // front by finishing the activities above it. This activity is then finished too, so
            // it does not remain behind either way.
            startActivity(Intent(activity, CourseActivity::class.java).putExtra("courseId", courseId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            activity?.finish()
        }
        // These sections stay hidden on this screen whatever the result.
        for (unused in listOf(binding.lineChart.root, binding.rating.root, binding.easyMedium.root, binding.placeholder.root, binding.correctAnswer.root)) {
            unused.visibility = View.GONE
        }
    }

    private fun showScore() {
        // The question count behind every percentage here. With zero questions, each percentage
        // shows 0 and each per-question time shows "-", so nothing divides by zero.
        val total = result.correct + result.incorrect + result.unattempted
        binding.tvTitle.setText(R.string.quiz_result_title)
        // A score of 12.5 out of 40 marks shows as "12.50" and "40" through marks().
        binding.tvTotalScore.text = getString(R.string.quiz_score_of, marks(result.score), marks(result.totalMarks))
        // A negative percentage is clamped to 0, so the bar shows empty.
        binding.root.findViewById<ProgressBar>(R.id.pbPercentage).progress = result.percentage.toInt().coerceAtLeast(0)
        // The percentages are integers rounded down: 7 correct out of 30 gives 700 / 30 = 23.
        binding.tvCorrectPercentage.text = getString(R.string.quiz_percent_correct, percent(result.correct, total))
        binding.tvIncorrectPercentage.text = getString(R.string.quiz_percent_incorrect, percent(result.incorrect, total))
        binding.tvUnattemptedPercentage.text = getString(R.string.quiz_percent_unattempted, percent(result.unattempted, total))
        binding.tvMarksVsRank.text = getString(R.string.quiz_marks_scheme)
        binding.tvRank.text = getString(R.string.quiz_rank_of, result.rank, result.attempts)
        binding.tvPercentile.text = decimal(result.percentile)
        binding.tvPercentage.text = getString(R.string.quiz_percent, decimal(result.percentage))
        binding.tvAccuracy.text = getString(R.string.quiz_percent, decimal(result.accuracy))
        binding.tvTimeTaken.text = time(result.timeTaken)
        // Attempted means correct plus incorrect, so 18 attempted out of 30 shows 60.
        binding.tvAttemptPerc.text = getString(R.string.quiz_percent, percent(result.correct + result.incorrect, total))
        binding.tvAveragePercentage.text = getString(R.string.quiz_average_marks, marks(result.averageScore))
        binding.tvAveragePercentile.visibility = View.GONE
        binding.tvAverageAccuracy.text = getString(R.string.quiz_average, getString(R.string.quiz_percent, decimal(result.average.accuracy)))
        binding.tvAverageTimeTaken.text = getString(R.string.quiz_average, time(result.average.timeTaken.toInt()))
        // The average counts are divided by this user's question total. Averages of 12.5 correct
        // and 7.5 incorrect over 40 questions give 100 × 20 / 40 = 50.0.
        binding.tvAverageAttemptPerc.text = getString(R.string.quiz_average,
            getString(R.string.quiz_percent, decimal(if (total == 0) 0.0 else 100 * (result.average.correct + result.average.incorrect) / total)))

        val marksScored = binding.marksScored
        marksScored.tvMarks.text = marks(result.score)
        marksScored.tvTotalMarks.text = getString(R.string.quiz_out_of, marks(result.totalMarks))
        marksScored.progressBar.progress = result.percentage.toInt().coerceAtLeast(0)
        marksScored.tvCorrectCount.text = result.correct.toString()
        marksScored.tvIncorrectCount.text = result.incorrect.toString()
        marksScored.tvUnattemptCount.text = result.unattempted.toString()
        marksScored.tvEstimatedCutOff.visibility = View.GONE

        val chart = binding.accuracyChart
        chart.tvCorrect.text = getString(R.string.quiz_percent_correct, percent(result.correct, total))
        chart.tvIncorrect.text = getString(R.string.quiz_percent_incorrect, percent(result.incorrect, total))
        chart.tvScore.text = getString(R.string.quiz_score_of, marks(result.score), marks(result.totalMarks))
        chart.tvScoreComp.text = getString(R.string.quiz_top_marks, marks(result.topScore))
        chart.tvAccuracy.text = getString(R.string.quiz_accuracy, decimal(result.accuracy))
        chart.tvAttempt.text = getString(R.string.quiz_attempted, result.correct + result.incorrect, total)
        chart.tvTime.text = binding.tvTimeTaken.text

        val comparison = binding.comparison
        comparison.tvMarksYou.text = marks(result.score)
        comparison.tvMarksAvg.text = marks(result.averageScore)
        comparison.tvMarksTopper.text = marks(result.topScore)
        comparison.tvCorrectYou.text = result.correct.toString()
        comparison.tvIncorrectYou.text = result.incorrect.toString()
        comparison.tvUnAnsweredYou.text = result.unattempted.toString()
        comparison.tvAccuracyYou.text = getString(R.string.quiz_percent, decimal(result.accuracy))
        // Time per question in whole seconds by integer division: 125 seconds over 30 questions
        // shows "4s".
        comparison.tvTimePerQYou.text = if (total == 0) "-" else "${result.timeTaken / total}s"
        // The same five views are filled for the average and then for the topper, in the order
        // correct, incorrect, unanswered, accuracy and time per question.
        for ((attempt, views) in listOf(result.average to listOf(comparison.tvCorrectAvg, comparison.tvIncorrectAvg, comparison.tvUnAnsweredAvg, comparison.tvAccuracyAvg, comparison.tvTimePerQAvg),
                result.topper to listOf(comparison.tvCorrectTopper, comparison.tvIncorrectTopper, comparison.tvUnAnsweredTopper, comparison.tvAccuracyTopper, comparison.tvTimePerQTopper))) {
            views[0].text = marks(attempt.correct)
            views[1].text = marks(attempt.incorrect)
            views[2].text = marks(attempt.unattempted)
            views[3].text = getString(R.string.quiz_percent, decimal(attempt.accuracy))
            // The quotient is truncated to whole seconds by toInt(), and the divisor is still this
            // user's question total.
            views[4].text = if (total == 0) "-" else "${(attempt.timeTaken / total).toInt()}s"
        }

        // Unlike the progress bars, the seek bar is clamped at both ends, so 112 shows as 100 and
        // -5 shows as 0.
        binding.seekBar.seekbar.progress = result.percentage.toInt().coerceIn(0, 100)
        binding.seekBar.indicator.text = getString(R.string.quiz_you_scored, marks(result.score))
        binding.seekBar.marks.text = getString(R.string.quiz_out_of, marks(result.totalMarks))

        binding.rvLeaderBoard.layoutManager = LinearLayoutManager(context)
        binding.rvLeaderBoard.adapter = LeaderboardAdapter(result.leaderboard)
        // An empty leaderboard hides the whole section.
        binding.llLeaderBoard.visibility = if (result.leaderboard.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Asks before leaving for practice; without a test, whether to take the skipped questions too. */
    private fun showPracticeDialog() {
        firebaseAnalytics.logEvent("TestResultScr_practice_incorrect_click", null)
        // The checkbox is visible only for a practice. Its state is written to includeSkipped as
        // soon as it changes, before the user confirms.
        val skipped = CheckBox(requireContext()).apply {
            setText(R.string.quiz_include_skipped)
            visibility = if (quizId.isEmpty()) View.VISIBLE else View.GONE
            setOnCheckedChangeListener { _, checked -> includeSkipped = checked }
        }
        resultDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.quiz_practice_incorrect_title)
            .setMessage(getString(R.string.quiz_practice_incorrect_message, result.incorrect))
            .setView(skipped)
            .setNegativeButton(R.string.quiz_cancel, null)
            .setPositiveButton(R.string.quiz_practice, null)
            .create()
        // AlertDialog creates its buttons during show(), so they can only be fetched after it. The
        // builder gave both buttons null listeners. Setting listeners on the buttons themselves
        // replaces the dialog's own handling, which would otherwise dismiss it on either tap.
        resultDialog.show()
        (resultDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(TargetClickListener(this, 5))
        (resultDialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(DialogClickListener(resultDialog, 9))
    }

    private fun reattempt() {
        firebaseAnalytics.logEvent("TestResultScr_reattempt_click", null)
        // Passes on the same quiz, course and sub-course ids. This activity is then finished, so
        // back no longer leads to this result.
        startActivity(Intent(activity, TestActivity::class.java)
            .putExtra("quizId", quizId).putExtra("courseId", courseId).putExtra("subCourseId", subCourseId))
        activity?.finish()
    }

    /** Back to the questions, each page now showing its answer key and solution. */
    private fun viewSolutions() {
        firebaseAnalytics.logEvent("TestResultScr_view_solution_click", null)
        (activity as? TestActivity)?.showSolutions()
        // The fragment is removed whether or not the host is a TestActivity; with any other host,
        // no solutions are shown.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun sendFeedback() {
        // The radio buttons map to 1, 3 and 5. With none checked, the star rating is truncated, so
        // 3.5 stars sends 3.
        val rating = when (binding.rgRating.checkedRadioButtonId) {
            R.id.rbPoor -> 1
            R.id.rbAverage -> 3
            R.id.rbExcellent -> 5
            else -> binding.starRating.root.rating.toInt()
        }
        // Zero means neither input was used. The user is asked to pick a rating and nothing is
        // sent.
        if (rating == 0) {
            Toast.makeText(context, R.string.quiz_feedback_pick, Toast.LENGTH_SHORT).show()
            return
        }
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(requireContext()).token, "token").add("YOUR_API_KEY", "apiKey")
                .add(quizId, "quizId").add(rating, "rating").add(binding.etComment.text.toString().trim(), "comment")
        )
        RestClient.getApiService().addFeedback(params.map).enqueue(
            object : ResponseResolver<CommonResponse>(requireActivity(), "TestResult_Feedback", params.toString()) {
                override fun success(t: CommonResponse) {
                    // On success the feedback block is hidden, so the same rating cannot be sent
                    // again from this screen.
                    binding.llFeedback.visibility = View.GONE
                    Toast.makeText(context, R.string.quiz_feedback_thanks, Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: APIError) {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Whole values drop the decimals and others keep two: 40.0 gives "40", 12.5 gives "12.50" and
     * -0.25 gives "-0.25". Locale.US keeps a dot as the separator on every device.
     */
    private fun marks(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.US, "%.2f", value)

    /**
     * Minutes and zero-padded seconds: 125 gives "2:05" and 59 gives "0:59".
     */
    private fun time(seconds: Int) = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    private fun decimal(value: Double) = String.format(Locale.US, "%.1f", value)

    /**
     * A percentage truncated to an integer, or 0 for a test with no questions: 2 of 3 gives 66.
     */
    private fun percent(count: Int, total: Int) = if (total == 0) 0 else count * 100 / total

    /** The test's leaderboard: place, name and marks; a row opens that user's profile. */
    private inner class LeaderboardAdapter(val entries: List<QuizResult.LeaderboardEntry>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The 12 is in raw pixels, so the padding is not scaled by screen density.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 12, 0, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The place is the list position plus one, so it follows the order in which the server
            // sent the entries.
            val entry = entries[position]
            (holder.itemView as TextView).text = getString(R.string.quiz_leaderboard_row, position + 1, entry.name, marks(entry.score))
            holder.itemView.setOnClickListener {
                startActivity(Intent(context, NewCompProfileActivity::class.java).putExtra("userId", entry.userId))
            }
        }

        override fun getItemCount() = entries.size
    }

    companion object {
        /**
         * The way to build this fragment, since onViewCreated requires "result" and "questionList"
         * in the arguments.
         */
        fun newInstance(result: QuizResult, quizId: String, courseId: String?, subCourseId: String?,
                        questions: ArrayList<QuestionModel>) = QuizScoreFragment().apply {
            arguments = Bundle().apply {
                putSerializable("result", result)
                putString("quizId", quizId)
                putString("courseId", courseId)
                putString("subCourseId", subCourseId)
                putSerializable("questionList", questions)
            }
        }
    }
}
