/*
 * Shows another user's profile, loaded once in onCreate through load, and wires the overflow menu,
 * score toggle, comparison, join and invite controls to shared listeners that receive this
 * activity. load is the one path that writes profileData and isBlocked and redraws the name and
 * scores. The follow and block coroutines reuse it with their own request. params builds every
 * request's map from the cached token and the intent's userId. The score toggle only flips
 * allScores and redraws from profileData, without making a request.
 */
package com.valmerix.ui.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewmodel.compose.ScreenListener
import com.android.wonderslate.appinapp.views.ClickDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.MultiActionClickListener
import com.valmerix.R
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.TargetClickListener
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.OtherProfile
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.MessageUtils
import com.valmerix.util.UserCacheManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Another user's profile (extra "userId"): the name, the top test scores (three, or all after
 * "view more"), the overflow menu (follow, block, report), the comparison, joining a course and
 * the invite-a-friend button.
 */
class NewCompProfileActivity : AppCompatActivity() {

    /**
     * Null until a profile has loaded; after that it holds the server's blocked flag.
     */
    var isBlocked: Boolean? = null
    var reportDialog: AlertDialog? = null
    var profileData: OtherProfile? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var userCacheManager: UserCacheManager
    /**
     * Read by CouponCodeCallback, which stores the user's referral code under "user_coupon_code".
     */
    lateinit var defaultSharedPref: SharedPreferences
    private var allScores = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_comp_profile)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userCacheManager = UserCacheManager(this)
        defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val menu = findViewById<View>(R.id.ivProfileMenu)
        menu.setOnClickListener {
            val popup = PopupMenu(this, menu)
            popup.inflate(R.menu.menu_other_profile)
            popup.setOnMenuItemClickListener(ScreenListener(this))
            popup.show()
        }
        // A mutable flag object handed to the dispatcher, so the same instance carries its state
        // across taps; it starts true.
        val showMore = Ref.BooleanRef()
        showMore.element = true
        findViewById<View>(R.id.tvTopScoresMore).setOnClickListener(ClickDispatcher(6, showMore, this))
        findViewById<View>(R.id.tvComparison).setOnClickListener(MultiActionClickListener(this, 9))
        findViewById<View>(R.id.tvJoinCourse).setOnClickListener(TargetClickListener(this, 7))
        findViewById<View>(R.id.tvInviteFriend).setOnClickListener(ActionClickListener2(this, 10))
        // lifecycleScope runs load on the main thread and cancels it if the activity is destroyed
        // first; load itself moves the blocking call to IO.
        lifecycleScope.launch { load(RestClient.getApiService().getUserProfile(params())) }
    }

    /** The token, the API key and the profile's user id. */
    fun params(): Map<String, String> = CommonParams(
        CommonParams.Builder().add(userCacheManager.token, "token").add("YOUR_API_KEY", "apiKey")
            .add(intent.getStringExtra("userId"), "userId")
    ).map

    /** Runs a profile call and shows the profile it answers; on failure the screen stays as it was. */
    suspend fun load(call: Call<OtherProfile>) {
        // runCatching turns a network exception into null, and body() is null for an unsuccessful
        // response. Both cases end in the message below.
        val profile = withContext(Dispatchers.IO) { runCatching { call.execute().body() }.getOrNull() }
        // Hidden before the null check, so a loading dialog shown by a caller also closes on
        // failure.
        LoadingDialog.hide()
        if (profile == null) {
            MessageUtils.showMessage(this, getString(R.string.something_went_wrong))
            return
        }
        profileData = profile
        isBlocked = profile.blocked
        findViewById<TextView>(R.id.tvProfileName).text = profile.name
        showTopScores()
    }

    fun showMoreTopScores() {
        allScores = true
        showTopScores()
    }

    fun showLessTopScores() {
        allScores = false
        showTopScores()
    }

    private fun showTopScores() {
        LoadingDialog.hide()
        val scores = profileData?.topScores ?: emptyList()
        // With five scores and allScores false, only the first three are joined, one per line.
        // With no profile yet, the list is empty and the text is blank.
        findViewById<TextView>(R.id.tvTopScores).text = (if (allScores) scores else scores.take(3)).joinToString("\n")
        findViewById<TextView>(R.id.tvTopScoresMore).text = if (allScores) "View less" else "View more"
    }
}
