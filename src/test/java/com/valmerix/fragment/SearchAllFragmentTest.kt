/*
 * Exercises SearchAllFragment inside SearchResultActivity under Robolectric against the Backend
 * rule's server. Before each test the user is signed in with a cached token, user data holding two
 * categories, and a stored current category. Each test then opens the activity with a query and
 * waits for the course section to settle. Helpers read row titles by binding rows through the
 * list's own adapter, lay lists out so that real rows can be clicked, pop started intents from the
 * activity's shadow, and scroll until the lower sections load. The tests cover category scoping
 * and its fallbacks, the placeholder, the filter sheet, enrolled courses, related exams, packages,
 * documents, tests and the ask-AI entry.
 */
package com.valmerix.fragment

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmerix.Backend
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.PackageItem
import com.valmerix.datamodels.UserData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.sqlite.ContentPageContract.DiscussOffline
import com.valmerix.util.UserCacheManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The search page as SearchResultActivity hosts it, against the replacement server's seed data. */
@RunWith(RobolectricTestRunner::class)
class SearchAllFragmentTest {

  /**
   * Exposed as a rule so JUnit sets it up and tears it down around every test.
   */
  @get:Rule val backend = Backend()

  /**
   * The application context: the activity does not exist until open() runs, so the user cache and
   * preferences are written through this instead.
   */
  private val context: Context = RuntimeEnvironment.getApplication()
  private lateinit var activity: SearchResultActivity
  private lateinit var fragment: SearchAllFragment

  @Before
  fun signIn() {
    // Runs before each test so every page opens signed in, with category 3 named Class 10 as the
    // current filter; each assertion below that expects Class 10 scoping depends on the catId and
    // catName stored here.
    val cache = UserCacheManager(context)
    cache.saveToken("token-asha")
    cache.saveUserData(UserData(name = "Asha", categories = listOf(Category(3, "Class 10"), Category(4, "JEE"))))
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("catId", "3").putString("catName", "Class 10").apply()
  }

  private fun open(query: String) {
    // The query travels as the "query" extra; setup() takes the activity through create, start and
    // resume, so its fragment exists when this returns.
    activity = Robolectric.buildActivity(SearchResultActivity::class.java,
        Intent(context, SearchResultActivity::class.java).putExtra("query", query)).setup().get()
    // The first fragment in the support manager is taken as the search page; if any other fragment
    // comes first, the cast fails the test.
    fragment = activity.supportFragmentManager.fragments[0] as SearchAllFragment
    // settled: courses shown, or (after any fallback) the placeholder
    Backend.await { fragment.courseResults.isNotEmpty() || fragment.binding.placholder.placeholderLayout.visibility == View.VISIBLE }
  }

  /** The titles the list's rows show, each bound the way the list binds it. */
  @Suppress("UNCHECKED_CAST")
  private fun titles(list: RecyclerView): List<String> {
    // The unchecked cast lets createViewHolder and bindViewHolder be called with the adapter's own
    // holder type. One row is built and bound per position off-screen, so titles are read even for
    // rows the list never laid out. Each row layout must contain tvRowTitle, or findViewById
    // returns null and the test fails.
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map {
      val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
      adapter.bindViewHolder(holder, it)
      holder.itemView.findViewById<TextView>(R.id.tvRowTitle).text.toString()
    }
  }

  private fun row(list: RecyclerView, position: Int): View {
    // Gives the list an exact width of 1000 pixels and up to 4000 pixels of height so that it lays
    // out real rows. findViewHolderForAdapterPosition only returns laid-out rows, and the !! fails
    // the test for a position that did not fit.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
  }

  /**
   * nextStartedActivity removes the intent it returns, so each call yields the following start, or
   * null once none are left.
   */
  private fun started(): Intent = shadowOf(activity).nextStartedActivity

  /** Scrolls to the bottom (again while the page still grows) until the lower sections load. */
  private fun scrollToLowerSections() {
    // Each polling round scrolls to y = 10000, lets 100 ms of main-looper time pass, then reports
    // the scroll, and repeats until dataLoaded is true. Content appended in one round can
    // therefore be scrolled past in the next.
    Backend.await {
      fragment.binding.nestedScrollView.scrollTo(0, 10000)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      // the scroll's notice to the page's observers, which a drawn frame would send
      ReflectionHelpers.callInstanceMethod<Any>(fragment.binding.nestedScrollView.viewTreeObserver, "dispatchOnScrollChanged")
      fragment.dataLoaded
    }
    // Then waits until the window's flags lack FLAG_NOT_TOUCHABLE, so the clicks that follow reach
    // the page.
    Backend.await { !activity.window.attributes.flags.hasFlag() }
  }

  /**
   * The infix and binds tighter than !=, so the flags are masked first; for example, flags 0x18
   * masked with FLAG_NOT_TOUCHABLE (0x10) give 0x10, which is non-zero, so the result is true.
   */
  private fun Int.hasFlag() = this and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0

  @Test
  fun coursesAreScopedToTheStoredCategoryAndViewAllResetsTheFilter() {
    // Scoped to Class 10, "math" shows only that category's course, and tvViewAll stays visible
    // while the filter is narrower than All.
    open("math")
    assertEquals("Class 10", fragment.binding.tvCategoryFilter.text.toString())
    assertEquals(listOf("Class 10 Mathematics"), titles(fragment.binding.gvList))
    assertEquals(View.VISIBLE, fragment.binding.tvViewAll.visibility)

    fragment.binding.tvViewAll.performClick()
    // Waits for the unscoped results: two courses, the label All, and tvViewAll hidden because no
    // wider filter exists.
    Backend.await { fragment.courseResults.size == 2 }
    assertEquals("All", fragment.binding.tvCategoryFilter.text.toString())
    assertEquals(listOf("Class 10 Mathematics", "JEE Mathematics"), titles(fragment.binding.gvList))
    assertEquals(View.GONE, fragment.binding.tvViewAll.visibility)
  }

  @Test
  fun anEmptyScopedSearchFallsBackToAllThenToThePlaceholder() {
    // "physics" has no Class 10 course, so the page moves the filter to All, shows the single
    // match, and toasts that the stored category had none.
    open("physics")
    assertEquals("All", fragment.binding.tvCategoryFilter.text.toString())
    assertEquals(listOf("JEE Physics"), titles(fragment.binding.gvList))
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No courses found for Class 10"))

    // open() builds a fresh activity. "zzz" matches nothing even over all categories, so the
    // placeholder shows a message naming the query, while the enrolled-courses block stays
    // visible.
    open("zzz")
    assertEquals(View.VISIBLE, fragment.binding.placholder.placeholderLayout.visibility)
    assertTrue(fragment.binding.placholder.tvPlaceholderMessage.text.startsWith("No results found for 'zzz'"))
    assertEquals(View.VISIBLE, fragment.binding.llEnrolledCourses.visibility)
  }

  @Test
  fun thePlaceholderTriesAgainAndExploresCourses() {
    open("zzz")
    // Try Again restarts the search, which is why the shimmer is visible right after the click;
    // the wait then sees the placeholder come back, since the query still matches nothing.
    fragment.binding.placholder.root.findViewById<View>(R.id.tvTryAgain).performClick()
    assertEquals(View.VISIBLE, fragment.binding.shimmerFrameLayout.visibility)
    Backend.await { fragment.binding.placholder.placeholderLayout.visibility == View.VISIBLE }

    // Explore Course starts JoinNewCourseActivity with all courses selected and finishes the
    // search activity.
    fragment.binding.placholder.root.findViewById<View>(R.id.tvExploreCourse).performClick()
    val intent = started()
    assertEquals(JoinNewCourseActivity::class.java.name, intent.component!!.className)
    assertEquals("show_all_courses", intent.getStringExtra("default_selection"))
    assertTrue(activity.isFinishing)
  }

  @Test
  fun theFilterSheetPicksACategoryAndTheLinksOpenTheCategoryScreens() {
    open("math")
    // The explore link carries the current catId 3, and its label names the current category.
    fragment.binding.tvExploreAllCourses.performClick()
    var intent = started()
    assertEquals("com.valmerix.activity.CategoryCourseActivity", intent.component!!.className)
    assertEquals("3", intent.getStringExtra("catId"))
    assertEquals("View all courses of Class 10", fragment.binding.tvExploreAllCourses.text.toString())

    // The filter sheet lists both of the user's categories in order. Clicking row 1 (JEE) reloads
    // courses for that category and dismisses the sheet.
    fragment.binding.tvCategoryFilter.performClick()
    val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
    val list = sheet.findViewById<RecyclerView>(R.id.rvList)!!
    assertEquals(listOf("Class 10", "JEE"), titles(list))
    row(list, 1).performClick()
    Backend.await { fragment.courseResults.map { it.title } == listOf("JEE Mathematics") }
    assertEquals("JEE", fragment.binding.tvCategoryFilter.text.toString())
    assertTrue(!sheet.isShowing)

    fragment.binding.tvVIewMoreCategories.performClick()
    intent = started()
    assertEquals(JoinNewCourseActivity::class.java.name, intent.component!!.className)
    assertTrue(intent.getBooleanExtra("isOpenedFromExplore", false))
  }

  @Test
  fun anEnrolledCourseTheLearnTabLoadedOpensTheCourse() {
    // Loads the Learn tab first through LearnViewModel and waits for its value. The search page
    // opened afterwards is expected to list the two enrolled Class 10 courses.
    val learn = LearnViewModel(RuntimeEnvironment.getApplication())
    learn.load(context)
    Backend.await { learn.learnTab.value != null }
    open("zzz")
    assertEquals(listOf("Class 10 Mathematics", "Class 10 Science"), titles(fragment.binding.rvEnrolledCourses))
    // Clicking the first enrolled course opens CourseActivity with courseId 11 and also stores 11
    // as practiceReviseCourseId.
    row(fragment.binding.rvEnrolledCourses, 0).performClick()
    val intent = started()
    assertEquals("com.valmerix.Course.CourseActivity", intent.component!!.className)
    assertEquals("11", intent.getStringExtra("courseId"))
    assertEquals("11", PreferenceManager.getDefaultSharedPreferences(context).getString("practiceReviseCourseId", ""))
  }

  @Test
  fun aRelatedExamTapAsksForItsPlansWhenOnline() {
    open("jee")
    // The exam list fills after the courses settle, so the test waits for both entries; with only
    // two exams, tvSeeMore stays hidden.
    Backend.await { fragment.examList.size == 2 }
    assertEquals(listOf("JEE Main", "JEE Advanced"), titles(fragment.binding.rvExam))
    assertEquals(View.GONE, fragment.binding.tvSeeMore.visibility)

    row(fragment.binding.rvExam, 0).performClick()
    // The start follows an asynchronous step after the tap, so the test waits for it before
    // popping the intent and reading bundleId 41.
    Backend.await { shadowOf(activity).peekNextStartedActivity() != null }
    val intent = started()
    assertEquals(PaymentBaseActivity::class.java.name, intent.component!!.className)
    assertEquals(41, intent.getIntExtra("bundleId", 0))

    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, the second tap only toasts; assertNull confirms that no activity was
    // started.
    shadowOf(connectivity).setActiveNetworkInfo(null)
    row(fragment.binding.rvExam, 1).performClick()
    assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    assertNull(shadowOf(activity).nextStartedActivity)
  }

  @Test
  fun moreThanFiveExamsShowFourWithSeeMoreAndLess() {
    open("class 10")
    // With six exams the adapter shows four and offers View more; one click shows all six with
    // View less, and a second click returns to four.
    Backend.await { fragment.examList.size == 6 }
    val exams = fragment.examList
    assertEquals(4, fragment.examAdapter!!.itemCount)
    assertEquals(View.VISIBLE, fragment.binding.tvSeeMore.visibility)
    fragment.binding.tvSeeMore.performClick()
    assertEquals(6, fragment.examAdapter!!.itemCount)
    assertEquals("View less", fragment.binding.tvSeeMore.text.toString())
    fragment.binding.tvSeeMore.performClick()
    assertEquals(4, fragment.examAdapter!!.itemCount)
    assertEquals("View more", fragment.binding.tvSeeMore.text.toString())

    // Calling showRelatedExams directly: five exams are all shown with no toggle, so the cut to
    // four only happens above five; null hides the whole exam block.
    fragment.showRelatedExams(ArrayList(exams.take(5)))
    assertEquals(5, fragment.examAdapter!!.itemCount)
    assertEquals(View.GONE, fragment.binding.tvSeeMore.visibility)
    fragment.showRelatedExams(null)
    assertEquals(View.GONE, fragment.binding.llExams.visibility)
  }

  @Test
  fun scrollingDownLoadsPackagesDocsAndTests() {
    // Packages, documents and tests sit below the courses and appear only after scrolling, so
    // scrollToLowerSections runs before any of them is read.
    open("notes")
    scrollToLowerSections()
    Backend.await { fragment.binding.llPackages.visibility == View.VISIBLE }
    assertEquals(listOf("Class 10 Complete", "JEE Crash Course", "JEE Full Year"), titles(fragment.binding.rvStudyPackages))
    // The first package card starts its plans with bundleId 31; the first document starts with
    // conId 601, passed as a long extra.
    row(fragment.binding.rvStudyPackages, 0).performClick()
    assertEquals(31, started().getIntExtra("bundleId", 0))
    assertEquals(listOf("Quadratic equations notes", "Light and reflection notes"), titles(fragment.binding.rvSearchContent))
    row(fragment.binding.rvSearchContent, 0).performClick()
    assertEquals(601L, started().getLongExtra("conId", 0))

    fragment.binding.tvSearchTest.performClick()
    assertEquals("com.valmerix.activity.RecommendedTestActivity", started().component!!.className)
    // While free AI attempts remain, Ask AI passes the search query on as the question extra.
    fragment.binding.inAskaI.tvAskAi.performClick()
    assertEquals("notes", started().getStringExtra("question"))
    // a free user with no free AI questions left goes to the plans
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("freeAttemptsForAi", 0).commit()
    fragment.binding.inAskaI.tvAskAi.performClick()
    assertEquals(PaymentBaseActivity::class.java.name, started().component!!.className)
  }

  @Test
  fun aFoundTestOpensItsInstructions() {
    open("light")
    scrollToLowerSections()
    assertEquals(listOf("Light chapter test"), titles(fragment.binding.rvSearchTest))
    row(fragment.binding.rvSearchTest, 0).performClick()
    // The popped intent is used to build TestInstructionsActivity itself; the wait passes once
    // btnProceed becomes visible.
    val instructions = Robolectric.buildActivity(com.valmerix.activity.TestInstructionsActivity::class.java, started()).setup().get()
    Backend.await { instructions.binding.btnProceed.visibility == View.VISIBLE }
  }

  @Test
  fun anotherCategoryReplacesTheFoundTests() {
    // The one-letter query "e" finds three tests in Class 10. Switching the filter to JEE must
    // replace that list rather than extend it, leaving the single JEE test.
    open("e")
    scrollToLowerSections()
    assertEquals(listOf("Quadratic equations test", "Light chapter test", "Trigonometry test"), titles(fragment.binding.rvSearchTest))
    fragment.binding.tvCategoryFilter.performClick()
    row((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rvList)!!, 1).performClick()
    // titles() rebinds every row on each poll, so the wait ends as soon as the adapter holds the
    // JEE test.
    Backend.await { titles(fragment.binding.rvSearchTest).contains("Kinematics mock test") }
    assertEquals(listOf("Kinematics mock test"), titles(fragment.binding.rvSearchTest))
  }

  @Test
  fun freshPackagesComeFromTheOfflineStoreAndAnEmptySearchPointsElsewhere() {
    // A study_package_api_hit time of now, together with a StudyPackages list saved as Gson JSON
    // through the content provider, leads the page to show the saved package rather than a fetched
    // one.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("study_package_api_hit", System.currentTimeMillis().toString()).apply()
    context.contentResolver.insert(DiscussOffline.DISCUSS_OFFLINE_URI, ContentValues().apply {
      put(DiscussOffline.COLUMN_LIST_NAME, "StudyPackages")
      put(DiscussOffline.COLUMN_LIST_DATA, Gson().toJson(listOf(PackageItem(9, "Saved pack"))))
    })
    open("zzz")
    scrollToLowerSections()
    assertEquals(listOf("Saved pack"), titles(fragment.binding.rvStudyPackages))
    // nothing in the stored category: one retry over all categories, which finds nothing either
    Backend.await { fragment.retriedAll && fragment.binding.llSearchContent.visibility == View.VISIBLE }
    // After the retry, both the document block and the test block stay visible, and the document
    // header opens RecommendedDocActivity.
    assertEquals(View.VISIBLE, fragment.binding.llSearchTest.visibility)
    fragment.binding.tvSearchContent.performClick()
    assertEquals(RecommendedDocActivity::class.java.name, started().component!!.className)
  }
}
