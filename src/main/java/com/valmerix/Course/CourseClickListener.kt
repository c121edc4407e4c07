/*
 * Routes many unrelated click actions through one View.OnClickListener, where the integer caseId
 * picks the branch in onClick. The constructor stores caseId with two untyped slots, target and
 * extra. Each branch casts them to the types it expects, so a listener built with the wrong pair
 * for its caseId fails with ClassCastException only when clicked. Branches cover a calendar
 * checkbox, a text share intent, chapter selection for a test, opening discussion content,
 * finishing an activation sheet, an ad tap, a package purchase, a login sheet and an analysis
 * sheet, with feedback submission as the fallback. The listener keeps no state of its own;
 * branches act on the objects passed in or on shared app state.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.valmerix.PaymentCardsActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.ChapterAdapter
import com.valmerix.adapter.DiscussAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.BottomSheetCalendarBinding
import com.valmerix.databinding.DialogFeedbackNewBinding
import com.valmerix.databinding.InfyAdBinding
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.PackageItem
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.util.AppState
import com.valmerix.util.CommonUtil
import com.valmerix.util.ContentOpener
import com.valmerix.util.DelayedTask
import com.valmerix.util.UserCacheManager
import com.valmerix.utilsk.ContentDownloader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * caseId must match the kinds of target and extra passed in. Any value outside 0 to 8 falls to the
 * feedback branch, which expects an Activity and a DialogFeedbackNewBinding.
 */
class CourseClickListener(@JvmField val caseId: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : View.OnClickListener
{
    override fun onClick(v: View) {
        when (caseId)
        {
            // Handles the day-5 box of the calendar sheet. extra is the shared set of chosen day
            // numbers, edited in place so its owner sees the change without any return value.
            0 -> {
                val caller = target as BottomSheetCalendarBinding
                @Suppress("UNCHECKED_CAST")
                val prevLiveChecks = extra as HashSet<Int>
                if (caller.cbDay5.isChecked)
                {
                    // Picking a single day cancels Daily: the set is emptied and Daily unticked
                    // before 5 is added, so checking day 5 while Daily is on leaves the set as
                    // {5}. HashSet ignores duplicates, so repeated checks still hold a single 5.
                    if (caller.cbDaily.isChecked)
                    {
                        prevLiveChecks.clear()
                        caller.cbDaily.isChecked = false
                    }

                    prevLiveChecks.add(5)
                }
                else
                {
                    prevLiveChecks.remove(5)
                }
            }
            // target carries the text to share and extra the activity that launches it. The intent
            // is pinned to one app package, so if that app is absent, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            1 -> {
                val id = target as String
                val caller = extra as PaymentCardsActivity
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.setPackage("com.whatsapp")
                sendIntent.putExtra(Intent.EXTRA_TEXT, id)
                try {
                    caller.startActivity(sendIntent)
                } catch (exp: ActivityNotFoundException) {
                    Toast.makeText(caller, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            2 -> {
                val adapter = target as ChapterAdapter
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer bound, and the range check below filters that out.
                val position = (extra as ChapterAdapter.ChapterHolder).bindingAdapterPosition
                val testActivity = adapter.activity as TestCourseActivity
                testActivity.firebaseAnalytics.logEvent(
                    "DynamicTest_select_chapter_click",
                    null
                )
                // selectedPosition is stored before the range check, so it is set even for an
                // out-of-range position.
                testActivity.selectedPosition = position
                if (position > -1 && position < testActivity.chapters.size) {
                    // The last chapter acts as a select-all entry. Deselecting it resets the count
                    // to 0 and clears every chapter. Deselecting any other chapter also unticks
                    // the last entry.
                    if (testActivity.chapters[position].isSelected) {
                        testActivity.selectedCount--
                        if (position == testActivity.chapters.size - 1) {
                            testActivity.selectedCount = 0
                            for (chapter in testActivity.chapters) chapter.isSelected =
                                false
                        } else {
                            testActivity.chapters[testActivity.chapters.size - 1].isSelected =
                                false
                            testActivity.chapters[position].isSelected = false
                        }
                    } else {
                        // Selecting the last entry ticks every chapter. Selecting any other
                        // chapter unticks the select-all entry and ticks only that chapter.
                        // Example: with 5 chapters, tapping the last sets selectedCount to 4.
                        testActivity.selectedCount++
                        if (position == testActivity.chapters.size - 1) {
                            // Every chapter before the last one counts as selected.
                            testActivity.selectedCount = testActivity.chapters.size - 1
                            for (chapter in testActivity.chapters) chapter.isSelected =
                                true
                        } else {
                            testActivity.chapters[testActivity.chapters.size - 1].isSelected =
                                false
                            testActivity.chapters[position].isSelected = true
                        }
                    }
                    // The whole list is redrawn because one tap can change several rows.
                    testActivity.adapter.notifyDataSetChanged()
                }
                // The proceed button is shown only while selectedCount is above zero.
                if (testActivity.selectedCount <= 0) {
                    testActivity.binding.btnProceed.visibility = View.GONE
                } else testActivity.binding.btnProceed.visibility = View.VISIBLE
            }
            // Opens a discussion item. With no network it shows the no-internet message and
            // returns before any logging.
            3 -> {
                val caller = target as DiscussAdapter
                val item = extra as ContentItem
                if (!CommonUtil.isNetworkAvailable(caller.activity))
                {
                    com.payu.custombrowser.util.Helpers.showNoInternet(caller.activity)
                    return
                }
                caller.activity.apply {
                    FirebaseAnalytics.getInstance(this).logEvent("Discuss_category_update_click", null)
                    // Items without a contentType are routed by type: types 12 and 44 open by id,
                    // and other types open by link when one is set. Either way, the return skips
                    // the open-tracking call at the end.
                    if (TextUtils.isEmpty(item.contentType))
                    {
                        if (item.type == 12 || item.type == 44)
                            ContentOpener.openById(this, item.itemId,"", item.link)
                        else if (!TextUtils.isEmpty(item.link) && item.type != 12)
                            ContentOpener.openByLink(this, item.link)
                        return
                    }

                    // Only an exact lowercase "f" goes to the downloader. Every other type builds
                    // a Bundle for a display screen, and "p" or "t" in any case selects
                    // DocViewerActivity instead of ContentDisplayActivity.
                    if (item.contentType.equals("f"))
                    {
                        ContentDownloader.openContent(this, item.contentType.toString() + "", item.link)
                    }
                    else {
                        val bnd = Bundle()
                        bnd.putLong("conId", item.conId)
                        bnd.putString("contentType", item.contentType)
                        bnd.putString("click_src", "Discuss Tab")
                        bnd.putString("click_src_name", "Discuss Tab")
                        var mIntent: Intent? = Intent(this, ContentDisplayActivity::class.java)
                        if (item.contentType.equals("p", ignoreCase = true) || item.contentType.equals("t", ignoreCase = true)) mIntent = Intent(this,DocViewerActivity::class.java)
                        mIntent!!.putExtras(bnd)
                        startActivity(mIntent)
                    }
                    // Reached only for items that have a contentType, after either the download
                    // path or the display path.
                    CommonUtil.trackContentOpen(this, "Discuss Tab", item.contentType)
                }
            }
            // Closes the sheet, then fills the congratulations card on the Learn fragment with the
            // user name and the enrolled category name before making it visible.
            4 -> {
                val dialog = target as BottomSheetDialog
                val learnFragment = extra as LearnFragmentNew
                dialog.dismiss()
                learnFragment.apply {
                    getBinding().congratsLayout.tvCongratsTitle.text = String.format("Congrats %s!", CommonUtil.getUserName(activity))
                    getBinding().congratsLayout.tvCongratsMessage.text = CommonUtil.fromHtml(String.format("You’re all set for your %s preparation<br>Happy learning with StudyNest!", getUserPrefs().getCatNameEnrolled()))
                    getBinding().congratsLayout.cardCongrats.visibility = View.VISIBLE
                    // Activation is recorded in three places: the fragment flag, the in-memory
                    // stateMap and default preferences under the same key. stateMap must be
                    // non-null here or the !! throws.
                    activationCompleted = true
                    stateMap!!.put("USER_ACTIVATION_COMPLETE_NEW", true)
                    getUserPrefs().getDefaultPreferences().edit().putBoolean(
                        "USER_ACTIVATION_COMPLETE_NEW",
                        true
                    ).apply()
                }
            }
            // The ad title goes to the click handler, and a task is posted to run one second later
            // on the current thread's Handler. The event name passed on depends on whether the
            // price timer is visible.
            5 -> {
                val caller = target as HomeActivity
                val binding = extra as InfyAdBinding
                caller.handleAdClick("Learn Tab Top Ad", binding.tvAdTitle.text.toString())
                Handler().postDelayed(androidx.profileinstaller.AdTapTask(caller, 1), 1000)
                androidx.compose.animation.c.h(
                    caller,
                    if (binding.timerLayout.visibility == View.VISIBLE) "LearnTab_top_banner_price_timer_click"
                    else "LearnTab_top_banner_activity_ad_click",
                    null
                )
            }
            // Starts payment for a package. A bundleId of 0 ends the click with no navigation and
            // no logging.
            6 -> {
                val caller = extra as PlansPurchaseFragment
                val item = target as PackageItem
                if (item.bundleId == 0) return
                val bundle = Bundle().apply {
                    // Category id and name default to "0" when not stored, and courseId is always
                    // "0" in this branch.
                    putString("catId", caller.getUserPrefs().getDefaultPreferences().getString("catId", "0"))
                    putString("catName", caller.getUserPrefs().getDefaultPreferences().getString("catName", "0"))
                    putInt("bundleId", item.bundleId)
                    putString("courseId", "0")
                }
                val intent = Intent(caller.requireActivity(), PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted. With
                // the flag, an existing payment activity in the task is brought forward instead of
                // a new one being stacked.
                if (ContextCompat.checkSelfPermission(caller.requireActivity(), "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                caller.startActivity(intent)
                // Logged after the launch. firebaseAnalytics must be non-null or the !! throws.
                caller.firebaseAnalytics!!.logEvent("PackageScr_BuyPackage", null)
            }
            // Logs the try-email choice, closes the sheet passed as extra, then finishes the OTP
            // screen.
            7 -> {
                (target as LoginOtpActivity).let {
                    it.firebaseAnalytics.logEvent("LoginOTPScr_loginFail_tryEmail_click", null)
                    (extra as BottomSheetDialog).dismiss()
                    it.finish()
                }
            }
            // Passes the clicked view to the fragment's handler along with the sheet, so one
            // listener can serve several controls in that sheet.
            8 -> {
                val caller = target as AnalysisFragNewKot
                val dialog = extra as BottomSheetDialog
                AnalysisFragNewKot.handleSheetClick(caller, dialog, v)
            }
            else -> {
                (target as Activity).let { context ->
                    (extra as DialogFeedbackNewBinding).let { binding ->
                        binding.etComment.let { content ->
                            CommonUtil.hideKeyboard(context, content)
                            // Feedback submit hides the keyboard and any old error first. A
                            // comment that is blank after trimming then ends the click, leaving
                            // the form open.
                            binding.tvError.visibility = View.GONE
                            if (TextUtils.isEmpty(content.text.toString().trim())) return
                            // The prefs call below runs only when AppState.rateCount is exactly 5.
                            if (AppState.rateCount == 5L) {
                                AppState.prefs.apply {
                                    androidx.compose.animation.b.i(this, "isRate5Count", true)
                                }
                            }

                            // The learn-page rating is stored and the form swapped for the thanks
                            // layout before the feedback is submitted.
                            AppState.prefs.edit().putFloat("learn_page_rating", 1f).apply()
                            binding.layoutThanks.visibility = View.VISIBLE
                            binding.layoutFeedback.visibility = View.GONE
                            AppState.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null)
                            // The rating bar value is truncated to an Int, so 3.5 stars are sent
                            // as 3. A DelayedTask is then posted to run two seconds later.
                            UserCacheManager.getInstance(context).let { userCache ->
                                CommonUtil.submitFeedback(context, userCache.getUserData(),
                                    content.text.toString().trim(),
                                    binding.ratingBar.rating.toInt()
                                )
                                Handler().postDelayed(DelayedTask(), 2000)
                            }
                        }
                    }
                }
            }
        }
    }
}
