package com.valmerix.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.valmerix.R
import com.valmerix.adapter.QuizPagerAdapter
import com.valmerix.databinding.ActivityTestBinding
import com.valmerix.datamodels.IncorrectQuestion
import com.valmerix.datamodels.IncorrectQuestionsResponse
import com.valmerix.datamodels.QuestionModel
import com.valmerix.datamodels.QuizQuestionsResponse
import com.valmerix.datamodels.QuizResult
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.StudyTimer
import com.valmerix.util.UserCacheManager

/**
 * Runs a test: one question per page, answered by type, marked for review, graded on the spot while
 * practising, each question on its own clock, then submitted to the server for the result.
 *
 * Extras: quizId, courseId, subCourseId (String); isIncorrect (practise the questions of quizId
 * answered wrongly, or all of them when quizId is empty, narrowed to incorrectQuesList when given);
 * isPractice (grade on the spot).
 */
class TestActivity : AppCompatActivity(), QuizPagerAdapter.QuizHost, QuizPagerAdapter.QuizNavigationListener {

    lateinit var binding: ActivityTestBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var questionAdapter: QuizPagerAdapter
    lateinit var submitDialog: Dialog

    /** Read by the page scroll listener: a downward scroll turns the toolbar button into "Submit". */
    @JvmField
    var showSubmitOnScroll = true

    @JvmField
    var isSubmitShown = false

    var quizId = ""
    private var reviewing = false
    private val startedAt = SystemClock.elapsedRealtime()
    private var courseId: String? = null
    private var isPractice = false
    private var isIncorrect = false
    private var timePerQuestion: String? = null
    private lateinit var userCache: UserCacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addContentView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userCache = UserCacheManager(this)
        quizId = intent.getStringExtra("quizId") ?: ""
        lifecycle.addObserver(StudyTimer(this, "viewed_test_list", quizId))
        courseId = intent.getStringExtra("courseId")
        isIncorrect = intent.getBooleanExtra("isIncorrect", false)
        isPractice = isIncorrect || intent.getBooleanExtra("isPractice", false)

        binding.ivBackButton.setOnClickListener { onSubmit() }
        binding.ivPrevious.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.tvNext.setOnClickListener {
            if (binding.viewPager.currentItem == questionAdapter.count - 1) onSubmit()
            else binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.tvSubmitTest.setOnClickListener { onSubmit() }
        binding.ivOpen.setOnClickListener { togglePalette() }
        binding.tvGrid.setOnClickListener { binding.gridView.layoutManager = GridLayoutManager(this, 5) }
        binding.tvList.setOnClickListener { binding.gridView.layoutManager = LinearLayoutManager(this) }
        binding.gridView.layoutManager = GridLayoutManager(this, 5)

        val params = CommonParams.Builder().add(userCache.token, "token").add("YOUR_API_KEY", "apiKey")
        if (isIncorrect) {
            if (quizId.isNotEmpty()) params.add(quizId, "quizid")
            courseId?.let { params.add(it, "courseId") }
            // Without a test, the questions to practise may be named by the result screen's list.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val picked = (intent.getSerializableExtra("incorrectQuesList") as? ArrayList<QuestionModel>)?.map { it.questionId }
            val built = CommonParams(params)
            RestClient.getApiService().getAllIncorrectQuestions(built.map).enqueue(
                object : ResponseResolver<IncorrectQuestionsResponse>(this, "Test_IncorrectQuestions", built.toString()) {
                    override fun success(t: IncorrectQuestionsResponse) {
                        val questions = ArrayList(t.questions.filter { picked == null || it.questionId in picked })
                        // Practised afresh: the earlier wrong answer is neither shown nor graded.
                        questions.forEach { it.selectedAnswer = null; it.previousAnswer = null }
                        showQuestions(questions, null)
                    }
                    override fun onError(error: APIError) = showError().also { finish() }
                })
        } else {
            val built = CommonParams(params.add(quizId, "quizid").add(chosenChapters(), "subCourseId"))
            RestClient.getApiService().getQuizQuestions(built.map).enqueue(
                object : ResponseResolver<QuizQuestionsResponse>(this, "Test_Questions", built.toString()) {
                    override fun success(t: QuizQuestionsResponse) = showQuestions(ArrayList(t.questions), t)
                    override fun onError(error: APIError) = showError().also { finish() }
                })
        }
    }

    /** A test of chosen chapters (TestCourseActivity) has no quizId, only its chapters; null for any other test. */
    private fun chosenChapters(): String? = if (quizId.isEmpty()) intent.getStringExtra("subCourseId") else null

    private fun showError() {
        binding.root.post(ActionRunnable(this, 2))
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    fun showQuestions(questions: ArrayList<IncorrectQuestion>, quiz: QuizQuestionsResponse?) {
        if (questions.isEmpty()) {
            Toast.makeText(this, R.string.quiz_no_questions, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.root.findViewById<TextView>(R.id.tvContentTitle).text = quiz?.title ?: ""
        timePerQuestion = quiz?.timePerQuestion
        questionAdapter = QuizPagerAdapter(false, this, questions, isPractice, quizId, false, HashMap(),
            false, true, null)
        questionAdapter.host = this
        questionAdapter.navigationListener = this
        questionAdapter.showCalculator = quiz?.showCalculator ?: false
        questionAdapter.referenceData = quiz?.referenceData
        questionAdapter.showReferenceData = !quiz?.referenceData.isNullOrEmpty()
        // Practice pages are submitted from the last page's card too.
        questionAdapter.isLastQuestionPending = isPractice
        binding.viewPager.adapter = questionAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.gridView.adapter = PaletteAdapter()
        binding.viewPager.post { showPage(0) }
        binding.viewPager.post(ActionRunnable(this, 2))
    }

    private fun showPage(position: Int) {
        questionAdapter.countDownTimer?.cancel()
        binding.tvTimeLeft.text = getString(R.string.quiz_page_of, position + 1, questionAdapter.count)
        binding.ivPrevious.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.tvNext.setText(if (position == questionAdapter.count - 1) R.string.quiz_submit else R.string.quiz_next)
        if (reviewing) {
            questionAdapter.finishPosition(position, true)
        } else if (questionAdapter.questions[position].status != 5 && questionAdapter.questions[position].status != 55) {
            questionAdapter.startCountdown(position, timePerQuestion)
        }
        refresh()
    }

    private fun togglePalette() {
        val panel = binding.slidingPanel
        panel.panelState = if (panel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED)
            SlidingUpPanelLayout.PanelState.COLLAPSED else SlidingUpPanelLayout.PanelState.EXPANDED
    }

    private fun answered(q: IncorrectQuestion) = !q.selectedAnswer.isNullOrEmpty()

    private fun marked(q: IncorrectQuestion) = q.markedForReview == "1"

    /** Palette counts and the toolbar button: "Exit Test" until something is answered. */
    private fun refresh() {
        val questions = questionAdapter.questions
        val count = binding.quesCount
        count.tvCorrectCount.text = questions.count { it.status == 5 }.toString()
        count.tvIncorrectCount.text = questions.count { it.status == 55 }.toString()
        count.tvMarkedText.text = questions.count(::marked).toString()
        count.tvUnattemptedCount.text = questions.count { !answered(it) }.toString()
        questionAdapter.isExitMode = questions.none(::answered)
        if (!isSubmitShown) {
            binding.tvSubmitTest.setText(if (questionAdapter.isExitMode) R.string.exit_test else R.string.submit_test)
        }
        binding.gridView.adapter?.notifyDataSetChanged()
    }

    override fun onQuestionSelected(position: Int) = refresh()

    override fun onQuestionBound() = refresh()

    override fun onSubmitVisibilityChanged(isVisible: Boolean) = refresh()

    override fun onRefresh() = refresh()

    /** Back asks as "Exit Test" does while the test runs; from its result it leaves. */
    override fun onBackPressed() = if (supportFragmentManager.fragments.isEmpty()) onSubmit() else super.onBackPressed()

    /** The submit dialog: cancel keeps testing, submit sends the answers. */
    override fun onSubmit() {
        if (reviewing) {
            finish()
            return
        }
        firebaseAnalytics.logEvent("TestScr_submit_dialog_view", null)
        val questions = questionAdapter.questions
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.quiz_submit_title)
            .setMessage(getString(R.string.quiz_submit_message, questions.count(::answered), questions.size))
            .setNegativeButton(R.string.quiz_cancel, null)
            .setPositiveButton(R.string.quiz_confirm) { _, _ -> submit() }
            .create()
        submitDialog = dialog
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(ActionClickListener2(this, 4))
    }

    private fun submit() {
        firebaseAnalytics.logEvent("TestScr_submitScr_submit_btn_click", null)
        questionAdapter.countDownTimer?.cancel()
        val answers = questionAdapter.questions.associate { it.questionId to (it.selectedAnswer ?: "") }
        val timeTaken = (SystemClock.elapsedRealtime() - startedAt) / 1000
        val params = CommonParams(
            CommonParams.Builder().add(userCache.token, "token").add("YOUR_API_KEY", "apiKey")
                // A practice of wrong answers is no attempt at the test: it names no test.
                .add(if (isIncorrect) "" else quizId, "quizid").add(Gson().toJson(answers), "answers").add(timeTaken, "timeTaken")
                .add(chosenChapters(), "subCourseId")
        )
        RestClient.getApiService().submitTest(params.map).enqueue(
            object : ResponseResolver<QuizResult>(this, "Test_Submit", params.toString()) {
                override fun success(t: QuizResult) {
                    if (isIncorrect && quizId.isNotEmpty()) keepPractised(quizId)
                    showResult(t)
                }
                override fun onError(error: APIError) = showError()
            })
    }

    /** A test whose wrong answers were practised: kept in PRACTICE_UNIQUE_LIST, which My Activity's weak tests leave out. */
    private fun keepPractised(id: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val ids: ArrayList<String> = prefs.getString("PRACTICE_UNIQUE_LIST", null)
            ?.let { Gson().fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) } ?: ArrayList()
        if (id !in ids) ids.add(id)
        prefs.edit().putString("PRACTICE_UNIQUE_LIST", Gson().toJson(ids)).apply()
    }

    private fun showResult(result: QuizResult) {
        // Each question as the result screen keeps it: graded on the device (5, 55), else answered (99) or not (9).
        val questions = ArrayList(questionAdapter.questions.map { q ->
            QuestionModel(
                if (q.status == 5 || q.status == 55) q.status else if (answered(q)) 99 else 9,
                q.status
            ).apply { questionId = q.questionId }
        })
        val fragment = QuizScoreFragment.newInstance(result, quizId, courseId, intent.getStringExtra("subCourseId"), questions)
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    /** After the result: each page shows its answer key and solution; nothing more is submitted. */
    fun showSolutions() {
        reviewing = true
        questionAdapter.countDownTimer?.cancel()
        binding.tvSubmitTest.visibility = View.GONE
        showSubmitOnScroll = false
        showPage(binding.viewPager.currentItem)
    }

    /** The question palette: one number per question, coloured by its state; a tap opens it. */
    private inner class PaletteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply { setPadding(24, 24, 24, 24) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val q = questionAdapter.questions[position]
            val view = holder.itemView as TextView
            view.text = (position + 1).toString()
            view.setTextColor(getColor(when {
                q.status == 5 -> R.color.green
                q.status == 55 -> R.color.red
                marked(q) -> R.color.orange_new
                answered(q) -> R.color.text_Blue
                else -> R.color.pure_black
            }))
            view.setOnClickListener {
                binding.viewPager.currentItem = position
                binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }

        override fun getItemCount() = questionAdapter.count
    }

    /** Covers the screen until the questions are shown (or fail); ActionRunnable kind 2 fades it out. */
    val overlay: FrameLayout by lazy {
        FrameLayout(this).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
