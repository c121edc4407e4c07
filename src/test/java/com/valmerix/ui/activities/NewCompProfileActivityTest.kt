/*
 * Robolectric tests drive the profile screen and several side screens through their views, against
 * the server data that the Backend rule exposes. The first test caches a token and user before
 * launching. It then polls with Backend.await, idling the main looper each time, until
 * asynchronous loads land. Then it checks the score toggle, the logged analytics, the intents
 * started and what each popup-menu action leaves in the server's JSON. The second test builds each
 * side screen on its own and checks that its close, back or link control finishes it or starts the
 * right activity.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.ScreenListener
import com.valmerix.Backend
import com.valmerix.LaunchApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.fragment.StudyGroupFragment
import com.valmerix.leaderboardgroupchat.AttachTestActivity
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.datamodels.UserData
import com.valmerix.util.UserCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewCompProfileActivityTest {

    /**
     * As a field rule, each test instance gets its own Backend, whose server data the viewer() and
     * feedback checks read.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Re-fetched on every call, so the await loops below see later changes; the follow and block
     * checks treat the second user entry as the one acting.
     */
    private fun viewer() = backend.server.data().getAsJsonArray("users")[1].asJsonObject

    /**
     * Runs the tasks queued on the paused main looper; each await calls it before testing its
     * condition so posted UI updates have happened.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anotherUsersProfileShowsScoresInvitesAndItsMenuFollowsBlocksAndReports() {
        // Stored before the activity is launched, so the screen starts with this token and user
        // already cached.
        UserCacheManager(LaunchApp.context()).saveToken("token-ravi")
        UserCacheManager(LaunchApp.context()).saveUserData(UserData(name = "Ravi Kumar", valid = true))
        val screen = LaunchApp.start(Intent(LaunchApp.context(), NewCompProfileActivity::class.java).putExtra("userId", "101"))
            as NewCompProfileActivity
        val scores = screen.findViewById<TextView>(R.id.tvTopScores)
        // The scores arrive asynchronously, so the loop idles the looper until the list has any
        // text.
        Backend.await { idle(); scores.text.isNotEmpty() }
        assertEquals("Asha Verma", screen.findViewById<TextView>(R.id.tvProfileName).text.toString())
        // Collapsed, the list shows three scores, one per line; the More toggle below expands it
        // to four and a second click collapses it back to three.
        assertEquals("72\n65\n40", scores.text.toString())
        screen.findViewById<TextView>(R.id.tvTopScoresMore).performClick()
        idle()
        assertEquals("72\n65\n40\n30", scores.text.toString())
        screen.findViewById<TextView>(R.id.tvTopScoresMore).performClick()
        idle()
        assertEquals("72\n65\n40", scores.text.toString())
        screen.findViewById<TextView>(R.id.tvComparison).performClick()
        // events.last().first is the name of the most recently logged event, so the comparison
        // click must be the last thing logged.
        assertEquals("OtherProfile_Comparison_click", FirebaseAnalytics.getInstance(screen).events.last().first)
        screen.findViewById<TextView>(R.id.tvJoinCourse).performClick()
        // nextStartedActivity removes the intent it returns, so the invite check below sees only
        // intents started after this one.
        assertEquals(JoinNewCourseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<Button>(R.id.tvInviteFriend).performClick()
        // The invite is built asynchronously; peeking waits without removing the intent, which the
        // next line then takes.
        Backend.await { idle(); shadowOf(screen).peekNextStartedActivity() != null }
        // The started intent is a chooser that carries the actual share intent as EXTRA_INTENT.
        val invite = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("&referrer=RAVI102"))

        // Inflated only to get MenuItems with the right ids; the popup is anchored to an arbitrary
        // view and never shown.
        val menu = PopupMenu(screen, scores).apply { inflate(R.menu.menu_other_profile) }.menu
        // Menu clicks go straight to a ScreenListener bound to the screen.
        val listener = ScreenListener(screen)
        listener.onMenuItemClick(menu.findItem(R.id.action_follow))
        Backend.await { idle(); viewer().has("following") }
        assertEquals("101", viewer().getAsJsonArray("following")[0].asString)
        // Block is pressed twice: the first press sets isBlocked to true and the second clears it,
        // leaving the blocked array empty.
        listener.onMenuItemClick(menu.findItem(R.id.action_block))
        Backend.await { idle(); screen.isBlocked == true }
        listener.onMenuItemClick(menu.findItem(R.id.action_block))
        Backend.await { idle(); screen.isBlocked == false }
        assertEquals(0, viewer().getAsJsonArray("blocked").size())

        // Submitting the report dialog dismisses it at once, while the report reaches the server
        // feedback later, so the final await looks for an entry of type report_profile.
        listener.onMenuItemClick(menu.findItem(R.id.action_report))
        assertTrue(screen.reportDialog!!.isShowing)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.submitButton).performClick()
        assertFalse(screen.reportDialog!!.isShowing)
        Backend.await { idle(); backend.server.data().getAsJsonArray("feedback").any { it.asJsonObject["type"]?.asString == "report_profile" } }
    }

    @Test
    fun profileSideScreensCloseAndLinkFromTheirButtons() {
        val edit = Robolectric.buildActivity(EditProfileActivityKot::class.java).setup().get()
        // After the name is edited, back asks for confirmation instead of finishing; only the
        // dialog's positive button finishes the screen.
        edit.findViewById<EditText>(R.id.etProfileName).setText("Asha V")
        edit.onBackPressedDispatcher.onBackPressed()
        assertFalse(edit.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(edit.isFinishing)

        val attach = Robolectric.buildActivity(AttachTestActivity::class.java).setup().get()
        attach.findViewById<TextView>(R.id.ivClose).performClick()
        assertTrue(attach.isFinishing)
        val group = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().get()
        group.findViewById<TextView>(R.id.ivBackButton).performClick()
        assertTrue(group.isFinishing)

        // StudyGroupFragment is hosted in a bare AppCompatActivity; clicking its root view must
        // start an activity whose data is the tutorialLink argument.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val groups = StudyGroupFragment().apply { arguments = bundleOf("tutorialLink" to "https://example.org/groups") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, groups).commitNow()
        groups.requireView().performClick()
        assertEquals("https://example.org/groups", shadowOf(host).nextStartedActivity.dataString)
    }
}
