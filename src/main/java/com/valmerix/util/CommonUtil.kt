package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.valmerix.datamodels.UserData

/** App-wide helpers. */
class CommonUtil {
    companion object {

        /** Whether the device has a connected network. */
        fun isNetworkAvailable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Signs in the Google account whose token was verified: its token and name become the
         * cached user's. The mail address, picture and account id are not kept, as nothing reads them.
         */
        fun handleGoogleSignIn(
            activity: Activity,
            email: String?,
            name: String?,
            imageUrl: String?,
            userId: String?,
            token: String,
            verified: Boolean
        ) {
            val cache = UserCacheManager(activity)
            cache.saveToken(token)
            cache.saveUserData(UserData(name = name ?: "", loggedIn = verified, valid = verified))
        }

        /**
         * Opens the unattempted tests of the selected category (catId, catName). The screen is the
         * tests area's activity.UnAttemptedTestActivity, named here so this helper does not wait on it.
         */
        fun openUnattemptedTests(activity: Activity, preferences: SharedPreferences) {
            val intent = Intent().setClassName(activity, "com.valmerix.activity.UnAttemptedTestActivity")
            intent.putExtra("catId", preferences.getString("catId", "0"))
            intent.putExtra("catName", preferences.getString("catName", ""))
            activity.startActivity(intent)
        }
    }
}
