/*
 * Holds callbacks for several screens in one class: an OTP resend confirm, tab titles, scroll
 * analytics on the subscription page, a phone-validity flag, course clicks in a category list and
 * a profile's overflow menu. Each callback casts target to the one type it expects, so an instance
 * works only for the interface that fits what it was built with. Any other call throws
 * ClassCastException. Flags on the target activity stop an analytics event from being sent again
 * while they are set.
 */
package androidx.lifecycle.viewmodel.compose

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.saveable.k
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.valmerix.ActionIds
import com.valmerix.Course.ClickAction
import com.valmerix.LayoutIds
import com.valmerix.activity.OTPInputActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.ReportCloseListener
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.callback.OnItemClickListener
import com.valmerix.commondialog.CommonDialog
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.ReportDialogBinding
import com.valmerix.fragment.CategoryFragment
import com.valmerix.ui.activities.FollowProfileCoroutine
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.ProfileLoadCoroutine
import com.valmerix.ui.activities.ProfileRefreshCoroutine
import com.valmerix.util.ContentOpener
import com.valmerix.util.MessageUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ScreenListener(
    @JvmField val target: Any
) : kotlin.properties.a<Any?, Any?>,
    CommonDialog.CommonDialogListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NestedScrollView.OnScrollChangeListener,
    OnItemClickListener,
    PopupMenu.OnMenuItemClickListener,
    CountryCodePicker.PhoneNumberValidityChangeListener
{
    // The saver argument is dropped; only the function is kept in target.
    constructor(saver: k<*, *>, function: Function0<*>) : this(function)

    override fun onConfirm() {
        // Reaches the enclosing activity through the timer listener held in target.
        val activity = (target as OTPInputActivity.OtpTimerListener).activity
        // Swaps the resend option for a running countdown.
        activity.timerLayout.visibility = View.VISIBLE
        activity.countDownTimer.start()
        activity.resendLayout.visibility = View.GONE
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as RecommendedTestActivity
        // Titles are fixed for positions 0 to 3; position 4 or more throws
        // IndexOutOfBoundsException.
        val list = Arrays.asList("Analysis", "Unattempted", "Attempted", "Recommended")
        val view = LayoutInflater.from(activity).inflate(LayoutIds.custom_tab_textview2, null) as TextView
        view.text = list[position]
        tab.setCustomView(view)
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as SubscriptionPaymentActivity_Depricated
        // Each scroll depth and each section is logged only once. The depth is a share of the
        // scroll range (the child's height less the view's), so the bottom is 100.
        val percent = scrollY.toDouble() / (view.getChildAt(0).height - view.height) * 100.0
        // The else-if chain sends at most one event per call. A jump from 10% straight to 100%
        // logs only the 100 event, and the 25 event waits for a later scroll that lands between 25
        // and 50.
        if (percent >= 25.0 && percent < 50.0 && !activity.isScroll25Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_25_Scroll", null)
            activity.isScroll25Logged = true
        } else if (percent >= 50.0 && percent < 100.0 && !activity.isScroll50Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_50_Scroll", null)
            activity.isScroll50Logged = true
        } else if (percent >= 100.0 && !activity.isScroll100Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_100_Scroll", null)
            activity.isScroll100Logged = true
        }
        val rect = Rect()
        activity.scrollView.getHitRect(rect)
        // getLocalVisibleRect writes the view's visible part into rect and returns true if any of
        // it is on screen. Once the plans show, the bottom bar and shadow are made visible, and
        // nothing here hides them again.
        if (activity.binding.planContainer.getLocalVisibleRect(rect)) {
            activity.binding.bottomBar.visibility = View.VISIBLE
            activity.binding.bottomShadow.visibility = View.VISIBLE
        }
        // Runs on every scroll event, so each event replaces the buy button's listener with a new
        // one bound to this activity.
        activity.binding.buyNowButton.setOnClickListener(SubscriptionPaymentActivity_Depricated.SubscriptionClickListener(activity))
        activity.scrollView.getHitRect(rect)
        // Each section's event is sent the first time any part of that section is visible on
        // screen.
        if (activity.binding.featuresLayout.packageFeatureBlock.getLocalVisibleRect(rect) && !activity.isPackageFeatureLogged) {
            activity.firebaseAnalytics.logEvent("subscription_packagefeature_block", null)
            activity.isPackageFeatureLogged = true
        }
        if (activity.binding.featuresLayout.coursesForYouLayout.getLocalVisibleRect(rect) && !activity.isCoursesForYouLogged) {
            activity.firebaseAnalytics.logEvent("Sub_courses_for_you", null)
            activity.isCoursesForYouLogged = true
        }
    }

    override fun onValidityChanged(isValidNumber: Boolean) {
        // The value written here is seen by any code that holds the same BooleanRef.
        val numberValid = target as Ref.BooleanRef
        // The flag follows the number's validity.
        if (isValidNumber) {
            numberValid.element = true
        } else {
            numberValid.element = false
        }
    }

    override fun onItemClick(position: Int, view: View?) {
        val fragment = target as CategoryFragment
        // Acts only while the fragment is attached, so activity is available for analytics and for
        // opening the course at position.
        if (fragment.isAdded) {
            FirebaseAnalytics.getInstance(fragment.activity!!).logEvent("TeacherProfile_Courses", null)
            ContentOpener.openCourse(fragment.activity, fragment.courseList[position].getCourseId().toString())
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true for the block, report and follow items and false for any other item, which
        // leaves that item unhandled.
        val activity = target as NewCompProfileActivity
        val itemId = item.itemId
        if (itemId == ActionIds.action_block) {
            LoadingDialog.show(activity, "Loading...")
            // A null isBlocked counts as not blocked and takes the ProfileRefreshCoroutine branch.
            if (activity.isBlocked == true) {
                activity.lifecycleScope.launch(block = ProfileLoadCoroutine(activity, null))
            } else {
                activity.lifecycleScope.launch(block = ProfileRefreshCoroutine(activity, null))
            }
            return true
        }
        if (itemId == ActionIds.action_report) {
            val binding = ReportDialogBinding.inflate(activity.layoutInflater)
            binding.cancelButton.setOnClickListener(ReportCloseListener(activity, 10))
            binding.submitButton.setOnClickListener(ClickAction(7, binding, activity))
            val builder = AlertDialog.Builder(activity)
            builder.setView(binding.root)
            builder.setCancelable(true)
            // The dialog is kept on the activity. It is shown only while the activity is neither
            // finishing nor destroyed, because showing a window for a dead activity throws.
            activity.reportDialog = builder.create()
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.reportDialog?.show()
                    if (activity.reportDialog?.window != null) {
                        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                        // Gives the window a transparent background inset by 20 px on every side.
                        val insetDrawable = InsetDrawable(colorDrawable, 20)
                        activity.reportDialog?.window?.setBackgroundDrawable(insetDrawable)
                    }
                }
            } catch (e: Exception) {
                // An exception while showing is printed and swallowed, and the item still counts
                // as handled.
                e.printStackTrace()
            }
            return true
        }
        if (itemId == ActionIds.action_follow) {
            LoadingDialog.show(activity, "Loading...")
            activity.firebaseAnalytics.logEvent("OtherProfile_follow_btn_click", null)
            val user = activity.userCacheManager.getUserData()
            // Follows only when profile data is loaded and the cached user is valid; otherwise it
            // closes the loading dialog again and shows a message.
            if (activity.profileData != null && user != null && user.isValid()) {
                activity.lifecycleScope.launch(block = FollowProfileCoroutine(activity, null))
            } else {
                LoadingDialog.hide()
                MessageUtils.showMessage(activity, "")
            }
            return true
        }
        return false
    }
}
