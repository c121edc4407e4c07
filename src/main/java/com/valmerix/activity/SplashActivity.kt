package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.asynctask.TokenLoginTask
import com.valmerix.home.HomeActivity
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.util.AppOpenTracker
import com.facebook.applinks.AppLinkData
import com.valmerix.util.UserCacheManager

/** The launcher: a saved token signs the user in again and opens home; without one, sign-in opens. */
class SplashActivity : AppCompatActivity() {
    lateinit var preferences: SharedPreferences
    lateinit var userManager: UserCacheManager
    var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        userManager = UserCacheManager(this)
        userToken = userManager.token
        // Every start of the app counts as an opening; the Learn tab's coupon prompt reads the count.
        AppOpenTracker.appOpenCount = preferences.getLong("appOpenCount", 0L) + 1
        preferences.edit().putLong("appOpenCount", AppOpenTracker.appOpenCount).apply()
        AppLinkData.fetchDeferredAppLinkData(this, MultiListener(this, 0))
        Handler(Looper.getMainLooper()).post { openNext() }
    }

    private fun openNext() {
        if (TextUtils.isEmpty(userToken)) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            TokenLoginTask(this).execute()
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }
}
