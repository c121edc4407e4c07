/*
 * Builds the former home screen in onCreate: the greeting from CommonUtil's user name, the Learn
 * content added once, menu and banner wiring, and a share bottom sheet shown unless a stored
 * preference says it was closed. onDialogDismissed writes that preference, so the sheet's close
 * path and the next onCreate share state only through default SharedPreferences. RefreshReceiver
 * is registered in onStart and unregistered in onStop, so refreshes arrive only while the screen
 * is started. reloadData must run before reloadViews, because the greeting reads userName.
 */
package com.valmerix.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.CourseOptionClickListener
import com.valmerix.MultiActionClickListener
import com.valmerix.R
import com.valmerix.databinding.ActivityHomeDepriicatedBinding
import com.valmerix.databinding.HomeBottomSheetBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.CommonUtil

/**
 * The former home screen, started by its own intent action: a greeting, a banner (hidden while it
 * has no image), the content (the older Learn tab) with its loading view and a side menu, which leads to
 * the older plans screen and to the new home. It shows the share-app pop-up
 * until the user closes it, and reloads when a refresh broadcast arrives.
 */
class HomeActivity_Depriicated : AppCompatActivity() {

    lateinit var binding: ActivityHomeDepriicatedBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var dialog: Dialog
    lateinit var menuController: MenuController
    /**
     * Empty until reloadData fills it; reloadViews formats whatever it holds into the greeting.
     */
    private var userName = ""
    /**
     * Created with the activity and reused for every onStart and onStop registration pair.
     */
    private val refreshReceiver = RefreshReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeDepriicatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        menuController = MenuController(binding.menuPanel)
        reloadData()
        reloadViews()
        // Only on a fresh start: after recreation the fragment manager restores LearnFragment
        // itself, and adding it again would stack a second copy in homeContent.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.homeContent, LearnFragment()).commit()
        findViewById<View>(R.id.ivMenu).setOnClickListener(ActionClickListener2(this, 1))
        findViewById<View>(R.id.tvMenuHome).setOnClickListener(MultiActionClickListener(this, 10))
        findViewById<View>(R.id.tvMenuPlans).setOnClickListener { startActivity(Intent(this, SubscriptionPaymentActivity_Depricated::class.java)) }
        // Scheduled only while bannerView has no drawable; post defers the banner work until the
        // root's message queue reaches it.
        if (binding.bannerView.drawable == null) binding.root.post(ActionRunnable(BannerCallback(this), 0))
        val sheet = HomeBottomSheetBinding.inflate(layoutInflater)
        dialog = BottomSheetDialog(this).apply { setContentView(sheet.root) }
        sheet.root.findViewById<TextView>(R.id.tvMessage).apply {
            text = getString(R.string.home_share_title) + "\n" + getString(R.string.home_share_message)
            setOnClickListener(com.valmerix.Course.ActionClickListener2(sheet, 8))
        }
        sheet.btnAction.setText(R.string.home_share)
        sheet.btnAction.setOnClickListener(CourseOptionClickListener(1, this, dialog))
        sheet.root.findViewById<View>(R.id.ivClose).setOnClickListener(ActionClickListener(HomeDialogListener(this), 1))
        // The preference defaults to false, so on first launch the sheet shows; once
        // onDialogDismissed stores true it stays hidden on later launches.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_SHARE_CLOSED, false)) dialog.show()
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(ACTION_REFRESH)
        // Android 13 (TIRAMISU) adds the export flag for runtime receivers; RECEIVER_NOT_EXPORTED
        // accepts only this app's broadcasts, and older versions take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(refreshReceiver, filter)
    }

    override fun onStop() {
        // Matches the registration in onStart; a refresh broadcast sent while the screen is
        // stopped is not received.
        unregisterReceiver(refreshReceiver)
        super.onStop()
    }

    fun reloadData() {
        userName = CommonUtil.getUserName(this)
    }

    fun reloadViews() {
        binding.tvUserName.text = getString(R.string.home_hi, userName)
    }

    /** The side menu. */
    class MenuController(private val panel: View) {
        fun open() {
            panel.visibility = View.VISIBLE
        }
    }

    /** Reloads the screen when the app broadcasts ACTION_REFRESH. */
    class RefreshReceiver(@JvmField val activity: HomeActivity_Depriicated) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The loading view is shown first, then ActionTask with this receiver and kind 1 is
            // run directly on the receiving thread.
            activity.binding.homeContent.loadingView.visibility = View.VISIBLE
            androidx.work.impl.workers.ActionTask(this, 1).run()
        }
    }

    companion object {
        const val ACTION_OPEN = "com.valmerix.action.HOME_DEPRIICATED"
        const val ACTION_REFRESH = "com.valmerix.action.REFRESH_HOME"
        private const val PREF_SHARE_CLOSED = "share_popup_closed"

        /** Once the user closes the share-app pop-up, it is not shown again. */
        @JvmStatic
        fun onDialogDismissed(activity: HomeActivity_Depriicated, closed: Boolean) {
            // apply writes to disk in the background, but the in-memory value is visible at once
            // to the next getBoolean.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(PREF_SHARE_CLOSED, closed).apply()
        }
    }
}
