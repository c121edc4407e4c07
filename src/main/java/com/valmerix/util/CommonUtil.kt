package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.Spanned
import androidx.core.text.HtmlCompat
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
        /** The HTML as styled text. */
        @JvmStatic
        fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        /** Whether the cached user holds a subscription to the category. */
        @JvmStatic
        fun isAlreadySubscribed(cache: UserCacheManager, catId: String?): Boolean =
            cache.getUserData()?.subscribedCatIds?.any { it.toString() == catId } == true
    }
}
