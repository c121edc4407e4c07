package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.ActionClickListener
import com.valmerix.MultiActionClickListener
import com.valmerix.R
import android.text.Spanned
import android.webkit.WebView
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.os.bundleOf
import com.valmerix.databinding.RatingBinding
import com.valmerix.datamodels.CommonResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import androidx.appcompat.app.AlertDialog
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import com.valmerix.datamodels.UserData
import com.valmerix.home.HomeActivity
import com.valmerix.signin_signup.ui.LoginActivity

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
         * cached user's, and the home screen opens. The mail address, picture and account id are not
         * kept, as nothing reads them.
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
            // The rest of the user's data (categories, plan, eMoney) as the token login answers it.
            com.valmerix.asynctask.TokenLoginTask(activity).execute()
            activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        /**
         * Opens the unattempted tests of the selected category (catId, catName) in
         * activity.UnAttemptedTestActivity.
         */
        fun openUnattemptedTests(activity: Activity, preferences: SharedPreferences) {
            val intent = Intent().setClassName(activity, "com.valmerix.activity.UnAttemptedTestActivity")
            intent.putExtra("catId", preferences.getString("catId", "0"))
            intent.putExtra("catName", preferences.getString("catName", ""))
            activity.startActivity(intent)
        }
        /** The first length characters of the text without the blank lines and spaces HTML leaves at its end. */
        fun trimSpanned(spanned: Spanned, length: Int): CharSequence {
            var end = length
            while (end > 0 && Character.isWhitespace(spanned[end - 1])) end--
            return spanned.subSequence(0, end)
        }

        /** Shows the HTML (a question with images or layout) full size in a dialog. */
        fun openHtmlViewer(activity: Activity, html: String) {
            val webView = WebView(activity)
            webView.settings.builtInZoomControls = true
            webView.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", "")
            val dialog = AlertDialog.Builder(activity).setView(webView).setPositiveButton(android.R.string.ok, null).show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(MultiActionClickListener(dialog, 6))
        }

        /** Whether the text is a decimal number, with an optional sign. */
        fun isNumeric(text: String?): Boolean = text != null && text.trim().toDoubleOrNull() != null

        /** The name of a question's difficulty level: 1 easy, 2 medium, 3 hard. */
        fun getDifficultyLevelText(level: Int): CharSequence = when (level) {
            1 -> "Easy"
            2 -> "Medium"
            3 -> "Hard"
            else -> "Level $level"
        }

        /** The HTML as styled text. */
        @JvmStatic
        fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        /** Whether the cached user holds a subscription to the category. */
        @JvmStatic
        fun isAlreadySubscribed(cache: UserCacheManager, catId: String?): Boolean =
            cache.getUserData()?.subscribedCatIds?.any { it.toString() == catId } == true

        @JvmStatic
        fun isNetworkConnected(activity: Activity): Boolean = isNetworkAvailable(activity)

        /** Whether a payment may start: only for a signed-in user (else the sign-in screen opens). */
        @JvmStatic
        fun canProceedToPayment(preferences: SharedPreferences?, cache: UserCacheManager?, activity: Activity): Boolean =
            isUserLoggedIn(preferences, cache, activity)

        /** Whether the content may be saved: only for a premium user (the id of the content, else of its course, is not needed). */
        @JvmStatic
        fun canSaveContent(cache: UserCacheManager, id: String?): Boolean = cache.isPremiumUser

        /** Whether a user is signed in (a token is saved); when none is, the sign-in screen opens. */
        @JvmStatic
        fun isUserLoggedIn(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity): Boolean {
            if (!TextUtils.isEmpty(userCacheManager?.token)) return true
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return false
        }

        /** Signs out: forgets the saved token and user data and opens sign-in, as for a new user. */
        @JvmStatic
        fun logout(activity: Activity) {
            UserCacheManager(activity).clear()
            activity.startActivity(Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        /** The cached user's name, or "" when none is cached. */
        @JvmStatic
        fun getUserName(context: Context?): String =
            context?.let { UserCacheManager(it).getUserData()?.name } ?: ""

        /** The category the coupon prompts name; set before a prompt is built. */
        var catId: String? = null
        var catName: String? = null

        /** Whether the app can go on online; false shows the offline notice's caller its own path. */
        @JvmStatic
        fun canProceed(activity: Activity): Boolean = isNetworkAvailable(activity)

        /** The reader's dark-mode choice: "dark_mode_yes" or "dark_mode_no" (the default). */
        fun getDarkModeSetting(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString("dark_mode", null) ?: "dark_mode_no"

        /** Logs a tap on a content item: where it was (source) and its type. */
        fun logContentClick(activity: Activity?, source: String, contentType: String?) {
            activity?.let { logSource(it, "content_click", source, contentType) }
        }

        /** Logs an opened app link. */
        fun logLinkClick(context: Context, link: String, token: String?) {
            FirebaseAnalytics.getInstance(context).logEvent("link_click", Bundle().apply { putString("link", link) })
        }

        /** Opens the app's screen that handles the link, when one does. */
        fun openDeepLink(uri: Uri, context: Context, source: String) {
            val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }

        /** Posts the coupon notification (id eventId) and logs eventName. */
        fun showCouponNotification(code: String, catId: String?, catName: String?, activity: Activity,
                                   title: String, message: String, eventId: Int, eventName: String) {
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(
                NotificationChannel("coupons", "Offers", NotificationManager.IMPORTANCE_DEFAULT))
            manager.notify(eventId, NotificationCompat.Builder(activity, "coupons")
                .setSmallIcon(R.drawable.ic_valmerix_notification).setContentTitle(title)
                .setContentText(message).setAutoCancel(true).build())
            FirebaseAnalytics.getInstance(activity).logEvent(eventName, Bundle().apply { putString("coupon", code) })
        }

        /** Shows the coupon code in a dialog. */
        fun showCouponDialog(activity: Activity, code: String) {
            val dialog = AlertDialog.Builder(activity).setTitle(code)
                .setMessage("Apply coupon $code on your purchase").setPositiveButton(android.R.string.ok, null).show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(dialog, 6))
        }

        /** The star count last picked on a rating row. */
        @JvmStatic
        var selectedRating: Float = 0F

        /** Shows [rating] stars on the rating row. */
        @JvmStatic
        fun setRatingStars(rating: Float, binding: RatingBinding, activity: Activity) {
            (binding.root.getChildAt(0) as RatingBar).rating = rating
        }

        @JvmStatic
        fun logShareEvent(context: Context, source: String) = logSource(context, "share_click", source)

        @JvmStatic
        fun logPaymentSource(context: Context, source: String) = logSource(context, "payment_source", source)

        @JvmStatic
        fun trackContentOpen(activity: Activity, source: String, contentType: String?) =
            logSource(activity, "content_open", source, contentType)

        private fun logSource(context: Context, event: String, source: String, type: String? = null) =
            FirebaseAnalytics.getInstance(context).logEvent(event, bundleOf("source" to source, "type" to type))

        @JvmStatic
        fun hideKeyboard(activity: Activity, view: EditText) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Sends the user's comment and star rating to the server. */
        @JvmStatic
        fun submitFeedback(activity: Activity, user: UserData?, comment: String, rating: Int) {
            val params = CommonParams(CommonParams.Builder().add(UserCacheManager(activity).token, "token")
                .add("YOUR_API_KEY", "apiKey").add(user?.name, "name").add(comment, "comment").add(rating, "rating"))
            RestClient.getApiService().addFeedback(params.map).enqueue(object : ResponseResolver<CommonResponse>(activity, "Feedback", params.toString()) {
                override fun success(t: CommonResponse) {}
                override fun onError(error: APIError) {}
            })
        }

        /** Opens [link] in a browser; a blank link opens nothing. */
        @JvmStatic
        fun openLink(activity: Activity, link: String?) {
            if (!link.isNullOrBlank()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
