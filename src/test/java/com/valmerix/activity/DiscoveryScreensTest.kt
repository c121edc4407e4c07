/*
 * Starts the category, course and document discovery screens with the extras they read, and checks
 * the rows they load and the screens their taps open. Lists fill after setup, so helpers wait for
 * an exact item count. They then measure and lay out the list, or the whole window, by hand,
 * because a RecyclerView creates row views only during layout. Preferences and the saved user
 * carry state between screens: a category switch writes catName, the recommended-document screen
 * then names that category, and the category page reads catId and the user's categories.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Backend
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.R
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.UserData
import com.valmerix.util.UserCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The discovery screens the search page and the dispatchers open, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryScreensTest {

  @get:Rule val backend = Backend()

  /**
   * extras runs with the new intent as receiver, so callers write bare putExtra calls inside the
   * braces.
   */
  private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
      Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

  private fun rows(activity: Activity, count: Int): RecyclerView {
    val list = activity.findViewById<RecyclerView>(R.id.rvScreenList)
    // The wait is for an exact count, so a screen that loads more or fewer rows never meets it.
    Backend.await { list.adapter!!.itemCount == count }
    // A fixed 1000-pixel width and up to 4000 pixels of height leave room to lay out every
    // expected row, so findViewHolderForAdapterPosition and getChildAt can find them.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, 4000)
    return list
  }

  /**
   * The !! fails the test at once if the row at that position was not laid out.
   */
  private fun title(list: RecyclerView, position: Int): String =
      list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvRowTitle).text.toString()

  @Test
  fun aCategoryListsItsCoursesAndATapOpensOne() {
    val activity = start(CategoryCourseActivity::class.java) { putExtra("catId", "4"); putExtra("catName", "JEE") }
    val list = rows(activity, 2)
    assertEquals("JEE Physics", title(list, 0))
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // The started intent carries the tapped course's id as a String: 21 for JEE Physics.
    assertEquals("21", shadowOf(activity).nextStartedActivity.getStringExtra("courseId"))

    // These two lines check only that each screen loads four rows; the wait inside rows is the
    // check.
    rows(start(JoinNewCourseActivity::class.java), 4)
    rows(start(RecommendedCourseActivity::class.java), 4)
  }

  @Test
  fun switchingCategoryStoresItAndRecommendedDocsFollowItAndOpenInTheViewer() {
    val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    // With ISSWITCH true and catId 4, the assertion below expects JEE stored as catName in default
    // preferences.
    rows(start(JoinNewCourseActivity2::class.java) {
      putExtra("catId", "4"); putExtra("catName", "JEE"); putExtra("mainCatName", ""); putExtra("ISSWITCH", true)
    }, 2)
    assertEquals("JEE", prefs.getString("catName", ""))

    val recommended = start(RecommendedDocActivity::class.java)
    val docs = rows(recommended, 1)
    assertEquals("Kinematics formula sheet", title(docs, 0))
    // The action button shares straight to WhatsApp by package, naming the category read from
    // preferences in the text.
    recommended.findViewById<View>(R.id.tvScreenAction).performClick()
    val share = shadowOf(recommended).nextStartedActivity
    assertEquals("com.whatsapp", share.`package`)
    assertEquals("Recommended documents for JEE:\nKinematics formula sheet", share.getStringExtra(Intent.EXTRA_TEXT))
    // The token is saved only after the share and before the row tap, and the viewer is built from
    // exactly the intent that tap started.
    UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha")
    docs.getChildAt(0).performClick()
    val viewer = Robolectric.buildActivity(DocViewerActivity::class.java, shadowOf(recommended).nextStartedActivity).setup().get()
    // The wait on the view model's contentDetails shows that the viewer fetched the document the
    // row pointed at.
    Backend.await { viewer.mContVModel.contentDetails.value?.title == "Kinematics formula sheet" }
  }

  @Test
  fun nothingRecommendedSaysSoAndItsButtonClosesTheScreen() {
    // With catName set to NEET the screen shows a dialog instead of rows, so the test waits for
    // one to appear.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catName", "NEET").apply()
    val recommended = start(RecommendedDocActivity::class.java)
    Backend.await { ShadowDialog.getLatestDialog() != null }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRecommendedDocsOk).performClick()
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
    assertTrue(recommended.isFinishing)
    // The dialog's OK button both dismisses it and finishes the screen with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(recommended).resultCode)
  }

  @Test
  fun theCategoryPageOpensPopularItemsItsCoursesAndOtherInterests() {
    val app = RuntimeEnvironment.getApplication()
    UserCacheManager(app).saveToken("token-asha")
    // The saved user lists Class 10 and JEE, and preferences select Class 10, which the view-all
    // tap passes on by name.
    UserCacheManager(app).saveUserData(UserData(name = "Asha", categories = listOf(Category(3, "Class 10"), Category(4, "JEE"))))
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("catId", "3").putString("catName", "Class 10").apply()
    val join = start(JoinNewCourseActivity::class.java) { putExtra("show_category_courses", true) }
    val popular = join.findViewById<RecyclerView>(R.id.rvPopular)
    Backend.await { popular.adapter!!.itemCount == 6 }
    val root = join.window.decorView
    // Laying out the whole window 8000 pixels tall gives the nested lists on this page row views
    // to click.
    root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1000, 8000)
    popular.getChildAt(0).performClick()
    // peekNextStartedActivity leaves the intent queued, so the wait does not consume it; the next
    // line takes it.
    Backend.await { shadowOf(join).peekNextStartedActivity() != null }
    assertEquals(501L, shadowOf(join).nextStartedActivity.getLongExtra("conId", 0))

    join.findViewById<View>(R.id.tvViewAllCourses).performClick()
    assertEquals("Class 10", shadowOf(join).nextStartedActivity.getStringExtra("catName"))
    val interests = join.findViewById<RecyclerView>(R.id.rvInterests)
    val courses = join.findViewById<RecyclerView>(R.id.rvCategoryCourses)
    // The interest and course lists fill after the popular one, so the window is laid out again;
    // without that, their new rows would have no views to click.
    Backend.await { (interests.adapter?.itemCount ?: 0) > 2 && courses.adapter!!.itemCount == 2 }
    root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1000, 8000)
    courses.getChildAt(1).performClick()
    assertEquals("12", shadowOf(join).nextStartedActivity.getStringExtra("courseId"))
    // Tapping a course also logs a TeacherProfile_Courses event.
    assertTrue(FirebaseAnalytics.getInstance(join).events.any { it.first == "TeacherProfile_Courses" })
    interests.getChildAt(1).performClick()
    // Interest 1 opens the JEE category by its id, 4, while interest 2 opens the
    // recommended-course list.
    assertEquals("4", shadowOf(join).nextStartedActivity.getStringExtra("catId"))
    interests.getChildAt(2).performClick()
    assertEquals(RecommendedCourseActivity::class.java.name, shadowOf(join).nextStartedActivity.component!!.className)
  }
}
