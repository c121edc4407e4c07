/*
 * Lays out the user's tests in code: a practice action above a tab strip and a four-page pager. On
 * create, the action is shown but disabled, and the server is asked for the user's
 * incorrect-question count, whose answer goes to RecommendedTestCallback. applyStatus is the only
 * shown method that changes the action's state.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmerix.R
import com.valmerix.fragment.PopularFragment
import com.valmerix.fragment.TestsFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.util.UserCacheManager

/**
 * The user's tests in four tabs: Analysis, Unattempted, Attempted, Recommended; and the action to
 * practise the incorrect questions, enabled once the user has some.
 */
class RecommendedTestActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, so applyStatus may be called only after that point.
     */
    lateinit var actionView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = TabLayout(this)
        // A fixed id lets the pager's state be saved and restored with the activity.
        val pager = ViewPager2(this).apply { id = R.id.testsPager }
        actionView = TextView(this).apply {
            setText(R.string.tests_practice_incorrect)
            setPadding(32, 24, 32, 24)
            setOnClickListener(com.valmerix.MultiActionClickListener(this@RecommendedTestActivity, 2))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(actionView)
            addView(tabs)
            // Zero height with weight 1 gives the pager all the height left after the action and
            // the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 4
            // Positions 0 to 3 match the four tabs in order; else handles position 3.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> AnalysisFragNewKot()
                1 -> TestsFragment.newInstance("unattempted")
                2 -> TestsFragment.newInstance("attempted")
                else -> PopularFragment.newInstance("recommended")
            }
        }
        TabLayoutMediator(tabs, pager, androidx.lifecycle.viewmodel.compose.ScreenListener(this)).attach()
        // Until the count arrives, the action stays visible but disabled.
        applyStatus(this, false, true)
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token").add("YOUR_API_KEY", "apiKey"))
        // The request runs asynchronously, so the action remains disabled until the callback
        // answers.
        RestClient.getApiService().getInCorrectQuesCount(params.map).enqueue(RecommendedTestCallback(this))
    }

    /** Practises every question the user got wrong. */
    fun onActionClick() {
        // An empty quizId together with isIncorrect asks the test screen for the wrong questions
        // rather than for one quiz.
        startActivity(Intent(this, TestActivity::class.java).putExtra("quizId", "").putExtra("isIncorrect", true))
    }

    companion object {
        /** Shows or hides the practice action, and lets it be tapped only when enabled. */
        @JvmStatic
        fun applyStatus(activity: RecommendedTestActivity, enabled: Boolean, visible: Boolean) {
            activity.actionView.visibility = if (visible) View.VISIBLE else View.GONE
            activity.actionView.isEnabled = enabled
            // Disabled is drawn at 40% opacity, so the user can see the action but taps on it are
            // ignored.
            activity.actionView.alpha = if (enabled) 1f else 0.4f
        }
    }
}
