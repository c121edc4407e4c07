/*
 * Opens the older home screen as an implicit intent would, by resolving its ACTION_OPEN through
 * the package manager. It checks the share pop-up, the refresh broadcast, the learn tab's
 * activation flow and the side menu. The pop-up shows on first open; closing it keeps later opens
 * from showing it, while sharing leaves it for the next open. User data and preferences written
 * during one test carry that state from one open to the next.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.R
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.UserData
import com.valmerix.fragment.LearnFragment
import com.valmerix.home.HomeActivity
import com.valmerix.util.UserCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityDepriicatedTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * setPackage limits resolution to this app, and !! fails the test if no activity answers the
     * action; the resolved class name then makes the intent explicit for Robolectric.
     */
    private fun open(): HomeActivity_Depriicated {
        val intent = Intent(HomeActivity_Depriicated.ACTION_OPEN).setPackage(context.packageName)
        val name = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(HomeActivity_Depriicated::class.java, intent.setClassName(context, name))
            .setup().get()
    }

    @Test
    fun opensByItsActionShowsTheSharePopUpUntilClosedAndReloadsOnRefresh() {
        UserCacheManager(context).saveUserData(UserData(name = "Asha"))
        val first = open()
        assertEquals("Hi Asha", first.binding.tvUserName.text.toString())
        // The share pop-up shows on this first open and closes from its close icon.
        assertTrue(first.dialog.isShowing)
        first.dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(first.dialog.isShowing)

        // Clears the dialogs Robolectric has recorded before the second open.
        ShadowDialog.reset()
        val second = open()
        assertFalse(second.dialog.isShowing)

        UserCacheManager(context).saveUserData(UserData(name = "Ravi"))
        // The broadcast is handled on the main looper, so the looper is idled before the new name,
        // Ravi, and the hidden loading view are read.
        context.sendBroadcast(Intent(HomeActivity_Depriicated.ACTION_REFRESH).setPackage(context.packageName))
        ShadowLooper.idleMainLooper()
        assertEquals("Hi Ravi", second.binding.tvUserName.text.toString())
        assertEquals(View.GONE, second.binding.homeContent.loadingView.visibility)
    }

    @Test
    fun theOlderLearnTabCompletesActivationFromItsDialogAndLogsTheFooter() {
        UserCacheManager(context).saveUserData(UserData(name = "Asha"))
        // single() fails unless exactly one LearnFragment is attached.
        val learn = open().supportFragmentManager.fragments.filterIsInstance<LearnFragment>().single()
        // The same button opens the activation dialog twice: closing it changes nothing, then its
        // action completes activation, greets the saved name and sets
        // USER_ACTIVATION_COMPLETE_NEW.
        learn.binding.userActivation.llGetStartedNew.performClick()
        learn.activationDialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(learn.activationDialog.isShowing)
        learn.binding.userActivation.llGetStartedNew.performClick()
        learn.activationDialog.findViewById<View>(R.id.btnAction).performClick()
        assertFalse(learn.activationDialog.isShowing)
        assertEquals(View.VISIBLE, learn.binding.layoutActivationDone.rlActivationDone.visibility)
        assertEquals("Congrats Asha!", learn.binding.layoutActivationDone.tvCongrats.text.toString())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("USER_ACTIVATION_COMPLETE_NEW", false))

        learn.binding.waterMark.root.performClick()
        assertTrue(learn.firebaseAnalytics.events.any { it.first == "LearnScr_Watermark_Footer_click" })
    }

    @Test
    fun sharingKeepsThePopUpForNextTimeAndTheMenuLeadsToThePlansAndTheNewHome() {
        val home = open()
        // No user data is saved in this test; once the looper is idled the banner card is gone,
        // and the menu icon opens the panel.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, home.binding.bannerCard.visibility)
        home.findViewById<View>(R.id.ivMenu).performClick()
        assertEquals(View.VISIBLE, home.binding.menuPanel.visibility)

        // Tapping the message shares: the pop-up closes, Share_popup1_share is logged and a
        // chooser starts, yet the next open shows the pop-up again, unlike closing it.
        home.dialog.findViewById<View>(R.id.tvMessage).performClick()
        assertFalse(home.dialog.isShowing)
        assertTrue(home.firebaseAnalytics.events.any { it.first == "Share_popup1_share" })
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)
        assertTrue(open().dialog.isShowing)

        home.findViewById<View>(R.id.tvMenuPlans).performClick()
        assertEquals(SubscriptionPaymentActivity_Depricated::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The menu's home entry starts the newer HomeActivity and finishes this screen.
        home.findViewById<View>(R.id.tvMenuHome).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
