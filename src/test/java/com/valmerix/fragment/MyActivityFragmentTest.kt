/*
 * Exercises the My Activity section that the profile fragment hosts in a child container, under
 * Robolectric on a short 360x300dp screen, against the fake server of the Backend rule. open()
 * rebuilds everything on each call: it caches a token and user, sets connectivity, resets the
 * AndroidX view-model factory, builds a bare AppCompatActivity, adds a ProfileFragment, takes the
 * MyActivityFragment out of it and waits for the first attempted-tests answer. Tests call open()
 * again to restart as another user, as premium, offline or after seeding preferences. Lists are
 * read with titles(), which binds each row off screen, and server data is changed through user()
 * and addTests().
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valmerix.Backend
import com.valmerix.R
import com.valmerix.activity.MySavedListActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.activity.TestActivity
import com.valmerix.adapter.ProfileRowAdapter
import com.valmerix.databinding.FragmentMyActivityBinding
import com.valmerix.datamodels.UserData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.UserCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h300dp")
class MyActivityFragmentTest {

    @get:Rule
    val backend = Backend()

    /**
     * These three are set by open(); a test that reads them before calling open() gets an
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var fragment: MyActivityFragment
    /**
     * A getter, so every read returns the current test's Application and default preferences.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Opens the profile, as its host does, for the user of the token; waits for the attempted tests. */
    private fun open(token: String = "token-asha", premium: Boolean = false, online: Boolean = true): FragmentMyActivityBinding {
        UserCacheManager(context).saveToken(token)
        // The token and the user data are cached before the fragment exists; the premium flag
        // given here is what the premium branches later read.
        UserCacheManager(context).saveUserData(UserData(name = "Asha Verma", isStudyActivityVisible = true, premium = premium))
        setOnline(online)
        // AndroidX keeps one view-model factory per process, holding the first test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the activity through create, start and resume, so the fragment added below
        // attaches to a resumed host.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = host.get()
        // Intents queued while the host started are dropped, so nextStartedActivity only returns
        // what the test's own clicks start.
        shadowOf(activity).clearNextStartedActivities()
        val profile = ProfileFragment()
        profile.arguments = Bundle().apply { putString("userId", ""); putString("joining_date", "2024-01-15") }
        // commitNow runs the transaction at once, so the profile's child fragment can be looked up
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        fragment = profile.childFragmentManager.findFragmentById(R.id.flMyActivity) as MyActivityFragment
        val b = fragment.binding() as FragmentMyActivityBinding
        // Either outcome ends the wait: rows for a user with tests, or the "take first test"
        // prompt for a user without any.
        Backend.await { b.rvAttemptedTests.adapter!!.itemCount > 0 || b.tvTakeFirstTest.visibility == View.VISIBLE }
        return b
    }

    private fun setOnline(online: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED)
        // A connected Wi-Fi info counts as online; a null active network is what the offline runs
        // rely on.
        shadowOf(manager).setActiveNetworkInfo(if (online) wifi else null)
    }

    /**
     * Rows are bound without laying out the list: for each position a holder is created under a
     * throwaway FrameLayout with view type 0, bound, and its title read, so this relies on every
     * row using view type 0.
     */
    private fun titles(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as ProfileRowAdapter<Any>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
            adapter.onBindViewHolder(holder, position)
            holder.title.text.toString()
        }
    }

    /**
     * All server-side changes in these tests go to the first user in the fixture.
     */
    private fun user(): JsonObject = backend.server.data().getAsJsonArray("users")[0].asJsonObject

    /** Gives the first user n more tests taken, each once. */
    private fun addTests(n: Int) {
        // Test ids run from 901 to 900 + n, each with one result of score 80; with n = 12 the
        // result days run from the 11th to the 22nd.
        for (i in 1..n) {
            backend.server.data().getAsJsonArray("tests").add(JsonParser.parseString("""{"id": ${900 + i}, "title": "Extra test $i"}"""))
            user().getAsJsonArray("testResults").add(JsonParser.parseString("""{"testId": ${900 + i}, "date": "2023-01-${10 + i}", "score": 80}"""))
        }
    }

    /**
     * Sheets are looked up by tag in the fragment's child manager; a null return means the sheet
     * is closed or not yet added.
     */
    private fun sheet(tag: String) = fragment.childFragmentManager.findFragmentByTag(tag)

    @Test
    fun ownProfileOpensEditProfileAndTheSavedList() {
        open()
        val profile = fragment.requireParentFragment().requireView()
        profile.findViewById<View>(R.id.tvEditProfile).performClick()
        val editProfile = shadowOf(activity).nextStartedActivity
        assertEquals(EditProfileActivityKot::class.java.name, editProfile.component!!.className)
        val edit = Robolectric.buildActivity(EditProfileActivityKot::class.java, editProfile).setup().get()
        val name = edit.findViewById<EditText>(R.id.etProfileName)
        assertEquals("Asha Verma", name.text.toString())
        name.setText("Asha V")
        edit.findViewById<View>(R.id.btnSaveProfile).performClick()
        assertTrue(edit.isFinishing)
        assertEquals("Asha V", UserCacheManager(context).userData!!.name)
        // Pausing and resuming the host makes the profile show the edited name that was saved to
        // the user cache.
        host.pause().resume()
        assertEquals("Asha V", profile.findViewById<TextView>(R.id.tvProfileName).text.toString())
        profile.findViewById<View>(R.id.tvSavedList).performClick()
        assertEquals(MySavedListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun attemptedTestsAreNewestFirstWithoutRepeatsAndKeptForOffline() {
        var b = open()
        // 701 was taken twice: only its latest attempt (June 3) is listed.
        assertEquals(listOf("Quadratic equations test", "Kinematics mock test", "Light chapter test"), titles(b.rvAttemptedTests))
        assertEquals(View.GONE, b.tvViewMoreOthers.visibility)

        // The same three rows come back offline, so the list is served from what the online open
        // cached.
        b = open(online = false)
        assertEquals(listOf("Quadratic equations test", "Kinematics mock test", "Light chapter test"), titles(b.rvAttemptedTests))

        // The second user has no test results, which gives the empty image and the first-test
        // link.
        b = open(token = "token-ravi")
        assertEquals(View.VISIBLE, b.ivNoAttemptedTests.visibility)
        b.tvTakeFirstTest.performClick()
        assertEquals("com.valmerix.activity.UnAttemptedTestActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun attemptedTitleTogglesExpansionAndDivider() {
        addTests(12)
        val b = open()
        val title = b.root.findViewById<View>(R.id.tvAttemptedTitle)

        // Clicking the title collapses the section, hiding the divider; clicking it again after
        // "view more" brings the divider back.
        title.performClick()
        assertEquals(View.GONE, b.toggleView.visibility)
        b.tvViewMoreOthers.performClick()
        assertEquals(10, b.rvAttemptedTests.adapter!!.itemCount)
        assertEquals(View.GONE, b.tvViewMoreOthers.visibility)
        title.performClick()
        assertEquals(View.VISIBLE, b.toggleView.visibility)
    }

    @Test
    fun viewMoreStepsFrom4And3And5To10ThenTheSheet() {
        // With twelve extra tests, nine extra feed items and nine extra viewed items, each list
        // steps from its first page to 10 rows, and a further "view more" opens a sheet instead.
        addTests(12)
        val feed = user().getAsJsonArray("feed")
        repeat(9) { feed.add(JsonParser.parseString("""{"activityType": 18, "text": "Question $it"}""")) }
        val b = open()

        assertEquals(4, b.rvAttemptedTests.adapter!!.itemCount)
        b.tvViewMoreOthers.performClick()
        assertEquals(10, b.rvAttemptedTests.adapter!!.itemCount)
        b.tvViewMoreOthers.performClick()
        Backend.await { sheet("Attempted") != null }
        sheet("Attempted")!!.requireView().findViewById<View>(R.id.tvSheetClose).performClick()
        // The sheet's close button removes it from the child manager, so the lookup returns null.
        Backend.await { sheet("Attempted") == null }

        Backend.await { b.rvTimeline.adapter!!.itemCount > 0 }
        // The timeline's first page holds 3 of the twelve feed items; "view more" raises it to 10.
        assertEquals(3, b.rvTimeline.adapter!!.itemCount)
        b.tvQuestionViewMore.performClick()
        assertEquals(10, b.rvTimeline.adapter!!.itemCount)
        b.tvQuestionViewMore.performClick()
        Backend.await { sheet("Question") != null }

        val viewed = user().getAsJsonArray("viewed")
        for (id in 1..9) {
            backend.server.data().getAsJsonArray("content").add(JsonParser.parseString("""{"id": ${800 + id}, "title": "Notes $id", "type": "pdf"}"""))
            viewed.add(800 + id)
        }
        // Scrolling is what starts the viewed-content load; five rows are then laid out before
        // "view more" raises the adapter to 10.
        b.nestedScrollView.scrollTo(0, 40)
        Backend.await { b.rvViewedContent.childCount == 5 }
        b.tvDocVideoViewMore.performClick()
        assertEquals(10, b.rvViewedContent.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.tvViewStudyActivity.visibility)
        b.tvDocVideoViewMore.performClick()
        Backend.await { sheet("DocVideo") != null }
    }

    @Test
    fun timelineFiltersToggleAndTheFirstPageIsCached() {
        val b = open()
        Backend.await { b.rvTimeline.adapter!!.itemCount == 3 }
        // The first timeline page is cached in preferences under "my_activity_feed_list".
        Backend.await { prefs.getString("my_activity_feed_list", null) != null }

        b.tvAsked.performClick()
        assertEquals(listOf("Asked: why is the sky blue?"), titles(b.rvTimeline))
        // Filters are exclusive: selecting Upvoted deselects Asked, and clicking the selected
        // filter again clears every filter and brings back all three items.
        b.tvUpVoted.performClick()
        assertEquals(listOf("Upvoted: tips for the board exam"), titles(b.rvTimeline))
        assertEquals(listOf(false, false, true), listOf(b.tvAsked, b.tvAnswered, b.tvUpVoted).map { it.isSelected })
        b.tvUpVoted.performClick()
        assertEquals(3, b.rvTimeline.adapter!!.itemCount)
        assertEquals(listOf(false, false, false), listOf(b.tvAsked, b.tvAnswered, b.tvUpVoted).map { it.isSelected })

        val empty = open(token = "token-ravi")
        Backend.await { empty.tvAskFirstQuestion.visibility == View.VISIBLE }
        // A user with no feed sees the "ask first question" prompt with the filter row hidden.
        assertEquals(View.GONE, empty.llTimelineFilters.visibility)
    }

    @Test
    fun aReloadHandlesItsOwnAnswerNotTheOneHeldFromBefore() {
        val feed = user().getAsJsonArray("feed")
        // The upvoted item and every viewed id are removed before open, while copies are kept, so
        // the first answers differ from what the server holds later.
        val upvoted = feed.remove(2)
        val viewed = user().getAsJsonArray("viewed")
        val ids = viewed.deepCopy()
        while (viewed.size() > 0) viewed.remove(0)
        val b = open()
        Backend.await { b.rvTimeline.adapter!!.itemCount == 2 }
        b.nestedScrollView.scrollTo(0, 40)
        Backend.await { fragment.activityViewModel().viewedContentData.value != null }

        // Putting the data back before clicking a filter means only a fresh request can produce
        // the rows the waits expect.
        feed.add(upvoted)
        b.tvUpVoted.performClick()
        Backend.await { titles(b.rvTimeline) == listOf("Upvoted: tips for the board exam") }
        viewed.addAll(ids)
        b.tvViewed.performClick()
        Backend.await { b.rvViewedContent.adapter?.itemCount == 3 }
    }

    @Test
    fun askQuestionSheetFollowsTheFreeAiQuota() {
        var b = open()
        b.tvAskFirstQuestion.performClick()
        // The quota shows 15 free questions when "freeAttemptsForAi" is unset.
        assertEquals("15 Free Questions Available", text(R.id.tvSubtitle))

        // commit() writes synchronously, so the sheet opened next already reads zero attempts left
        // and shows all 15 as used.
        prefs.edit().putInt("freeAttemptsForAi", 0).commit()
        b.tvAskFirstQuestion.performClick()
        assertEquals("15/15 Free Questions Asked", text(R.id.tvSubtitle))
        assertEquals("Upgrade to Infinity", text(R.id.tvAskQues))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llAskQues).performClick()
        assertEquals(PaymentBaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A premium user gets no quota subtitle, and the ask row starts no screen.
        b = open(premium = true)
        b.tvAskFirstQuestion.performClick()
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubtitle).visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llAskQues).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Reads a TextView of whichever dialog was shown last.
     */
    private fun text(id: Int): String = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun practiceSheetListsTheCoursesWithTheFreeAttemptsLeft() {
        var b = open()
        Backend.await { b.rlPracticeRevise.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.llFreePractice.visibility)
        b.rlPracticeRevise.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The practice sheet lists both enrolled courses and offers 5 free attempts.
        assertEquals("You've got 5 Free attempts!", text(R.id.tvfreetests))
        assertEquals(listOf("Class 10 Mathematics", "Class 10 Science"), titles(dialog.findViewById(R.id.rvEnrolledCourses2)))
        firstCourse().apply { performClick(); performClick() }
        // Every course open adds one to "practiceOpenCount": two clicks give 2.
        assertEquals(2, prefs.getInt("practiceOpenCount", 0))

        // With the count at 5 the free-practice strip is hidden and the sheet's top bar turns
        // INVISIBLE.
        prefs.edit().putInt("practiceOpenCount", 5).commit()
        b = open()
        assertEquals(View.GONE, b.llFreePractice.visibility)
        b.rlPracticeRevise.performClick()
        assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.clTopbar).visibility)
        // the sixth open goes to the plans
        firstCourse().performClick()
        assertEquals(PaymentBaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * The sheet's first course row is bound off screen in the same way titles() binds rows, and
     * the bound itemView is returned for clicking.
     */
    private fun firstCourse(): View {
        @Suppress("UNCHECKED_CAST")
        val courses = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvEnrolledCourses2).adapter as ProfileRowAdapter<Any>
        return courses.onCreateViewHolder(FrameLayout(context), 0).also { courses.onBindViewHolder(it, 0) }.itemView
    }

    @Test
    fun weakTopicsLeaveOutTestsAlreadyPractised() {
        var b = open()
        Backend.await { b.layoutWeakTopics.clWeakTopics.visibility == View.VISIBLE }
        // The failed test comes first, followed by the courses with wrong answers; three rows must
        // be laid out before the first can be clicked.
        assertEquals(listOf("Kinematics mock test", "Class 10 Mathematics", "Class 10 Science"), titles(b.layoutWeakTopics.rvWeakTopics))
        // a test's row practises its incorrect questions
        Backend.await { b.layoutWeakTopics.rvWeakTopics.childCount == 3 }
        b.layoutWeakTopics.rvWeakTopics.getChildAt(0).performClick()
        val practice = shadowOf(activity).nextStartedActivity
        assertEquals(TestActivity::class.java.name, practice.component!!.className)
        assertEquals("703", practice.getStringExtra("quizId"))
        // The row for test 703 starts the test screen in incorrect-questions mode.
        assertTrue(practice.getBooleanExtra("isIncorrect", false))

        // "PRACTICE_UNIQUE_LIST" holds a JSON array of test ids already practised; listing 703
        // removes its row from weak topics.
        prefs.edit().putString("PRACTICE_UNIQUE_LIST", "[\"703\"]").commit()
        b = open()
        Backend.await { b.layoutWeakTopics.clWeakTopics.visibility == View.VISIBLE }
        assertEquals(listOf("Class 10 Mathematics", "Class 10 Science"), titles(b.layoutWeakTopics.rvWeakTopics))
    }

    @Test
    fun shortcutsAreRefusedOfflineAndPremiumHidesTheUnlock() {
        // The flag the learn tab sets when it shows its per-month banner makes this section show
        // its premium banner.
        prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", true).commit()
        var b = open()
        assertEquals("Premium Plans starting at \u20b936/month", b.layoutPremiumBanner.tvPremiumPlans.text.toString())
        b.tvUnlockReattempt.performClick()
        // The unlock is started for a result with request code 200 and bundle id 0.
        val payment = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, payment.requestCode)
        assertEquals(0, payment.intent.getIntExtra("bundleId", -1))

        b = open(online = false)
        for (view in listOf(b.tvUnlockReattempt, b.tvMarkedForReview, b.tvDetailedAnalysis, b.tvUnAttemptedTest,
                b.tvExploreCat, b.tvViewStudyActivity, b.tvRated, b.tvQuestionViewMore)) {
            // The toast record is reset on each pass, so every click has to raise the offline
            // toast itself.
            ShadowToast.reset()
            view.performClick()
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }

        b = open(premium = true)
        // A premium user has nothing to unlock, and the study-activity link opens StudyActivity
        // directly.
        assertEquals(View.GONE, b.tvUnlockReattempt.visibility)
        b.tvViewStudyActivity.performClick()
        assertEquals(StudyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun viewedContentRefusedOnTheFirstScrollIsNoCrash() {
        val b = open()
        // The token is replaced after the first load, so the viewed-content request made on the
        // scroll is refused by the server.
        UserCacheManager(context).saveToken("token-expired")
        val uncaught = ArrayList<Throwable>()
        // RxJava errors with no subscriber to receive them go to this handler, which collects them
        // instead of throwing.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { uncaught.add(it) }
        b.nestedScrollView.scrollTo(0, 50)
        // 40 rounds of 25 ms give the refused request about a second to come back while the main
        // looper keeps being drained.
        repeat(40) { Thread.sleep(25); shadowOf(android.os.Looper.getMainLooper()).idle() }
        // The global handler is reset before the assertion, so a failure here does not carry it
        // into later tests.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun studyActivityCachesTheUsersAnalyticsCounts() {
        UserCacheManager(context).saveToken("token-asha")
        // StudyActivity is started on its own, and the analytics counts it caches are read back
        // from "GetUserAnalyticsCounts".
        Robolectric.buildActivity(StudyActivity::class.java).setup()
        Backend.await { prefs.contains("GetUserAnalyticsCounts") }
        val counts = JsonParser.parseString(prefs.getString("GetUserAnalyticsCounts", null)).asJsonObject
        // The count of 4 includes the repeated attempt that the attempted list shows only once,
        // which is why that list has three rows.
        assertEquals(4, counts["testsAttempted"].asInt)
    }
}
