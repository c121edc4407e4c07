/*
 * Routes callbacks from several unrelated screens and SDKs through one object that holds a target
 * and an integer type. Each callback casts target to the class it expects, so an instance only
 * works when registered for the interface matching its target; any other pairing throws
 * ClassCastException. The scroll and item-click callbacks also branch on type, with a fallback
 * branch for any value not matched, while the other callbacks ignore type. Most analytics events
 * are guarded by boolean flags stored on the target, so each fires only while its flag is still
 * false.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.valmerix.R
import com.valmerix.asynctask.TokenLoginTask
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.PartnerPackageFragment
import com.valmerix.fragment.PopularFragment
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.fragments.PhoneFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ContentOpener
import com.valmerix.utilsk.ContentDownloader
import com.facebook.FacebookException
import com.facebook.applinks.AppLinkData
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.Gson
import com.hbb20.CountryCodePicker

/**
 * Shared listener for several screens; [type] selects which handler runs for [target].
 */
class MultiListener(val target: Any, val type: Int) :
    AppLinkData.CompletionHandler, ItemClickListener, NestedScrollView.OnScrollChangeListener,
    CountryCodePicker.PhoneNumberValidityChangeListener, WebDialog.OnCompleteListener,
    Deferred.DeferredHandler<Any?> {

    /**
     * Handles a deferred app link for the splash screen, so target must be a SplashActivity. The
     * toast shows the link text, and prints null when no app link data arrived.
     */
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val context = target as SplashActivity
        Toast.makeText(context, "applink" + appLinkData?.targetUri.toString(), Toast.LENGTH_SHORT).show()

        if (appLinkData?.targetUri != null) {

            // The token login task is started for every link that has a target URI, before and
            // regardless of the token check below.
            TokenLoginTask(context).execute()

            // The null check above is what makes this non-null assertion hold.
            val targetUri = appLinkData.targetUri!!
            // With no user token the link is only stored in preferences under clicked_link; no
            // screen is opened.
            if (TextUtils.isEmpty(context.userToken)) {
                context.preferences.edit().putString("clicked_link", targetUri.toString()).apply()
            } else {
                try {
                    val isAlreadyInBatch = context.userManager.getUserData().isAlreadyInBatch()
                    val intent: Intent
                    // Users not yet in a batch go to the join course screen and all others to the
                    // web view screen.
                    if (!isAlreadyInBatch) {
                        intent = Intent(context, JoinNewCourseActivity::class.java)
                    } else {
                        intent = Intent(context, WebViewActivity::class.java)
                    }
                    // NEW_TASK together with CLEAR_TASK starts the screen in a fresh task and
                    // clears the existing one, so the splash screen is not left on the back stack.
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    context.startActivity(intent)
                    // The stored link is removed once a screen has been started, so a link saved
                    // on an earlier launch is not kept.
                    context.preferences.edit().remove("clicked_link").apply()

                    CommonUtil.logLinkClick(context, targetUri.toString(), context.userToken)
                    CommonUtil.openDeepLink(targetUri, context, "")
                } catch (e: Exception) {
                    // Any exception from the user data lookup through opening the deep link lands
                    // here; steps that already ran, such as starting the activity, are not undone.
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Completes a Facebook web dialog hosted in a FacebookDialogFragment by finishing its activity
     * with RESULT_OK. A null values bundle is replaced by an empty one, so the result intent
     * always carries a Bundle.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment: Fragment = target as FacebookDialogFragment
        val activity: Activity? = fragment.activity
        // A detached fragment has no activity to return a result to, so nothing happens.
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtras(values ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (type) {
            // Type 3 is the partner package screen.
            3 -> {
                val fragment = target as PartnerPackageFragment
                val rect = Rect()
                fragment.binding.scrollView.getHitRect(rect)
                // The footer event is logged the first time any part of the footer is visible, and
                // the flag stops it from repeating.
                if (fragment.binding.watermarkFooter.footerLayout.getLocalVisibleRect(rect)) {
                    if (!fragment.watermarkFooterLogged) {
                        fragment.firebaseAnalytics.logEvent("PartnerScr_Watermark_Footer", null)
                        fragment.watermarkFooterLogged = true
                    }
                }
                // When the infinity package card first becomes visible, its title is rewritten
                // once, based on how many lines the current title takes.
                if (fragment.binding.infinityPackage.packageLayout.getLocalVisibleRect(rect)) {
                    if (!fragment.infinityTitleUpdated) {
                        // A two-line title gets the category name after a line break and the
                        // subtitle is hidden; any other line count gets a fixed title with the
                        // category name in the subtitle. A missing catName preference gives an
                        // empty name.
                        if (fragment.binding.infinityPackage.tvPackageTitle.lineCount == 2) {
                            fragment.binding.infinityPackage.tvPackageTitle.text =
                                "Infinity Package for \n" + fragment.defaultPreferences.getString("catName", "")
                            fragment.binding.infinityPackage.tvPackageSubtitle.visibility = View.GONE
                        } else {
                            fragment.binding.infinityPackage.tvPackageTitle.text = "ValmeRix Infinity Package"
                            fragment.binding.infinityPackage.tvPackageSubtitle.visibility = View.VISIBLE
                            fragment.binding.infinityPackage.tvPackageSubtitle.text =
                                "for " + fragment.defaultPreferences.getString("catName", "")
                        }
                        // Set after either branch, so the title is not rewritten on later scrolls
                        // even if the new text changes the line count.
                        fragment.infinityTitleUpdated = true
                    }
                }
            }
            else -> {
                // Every type other than 3 is treated as the plans purchase screen.
                val fragment = target as PlansPurchaseFragment
                // Percent of the scroll range (the first child's height less the view's), from the
                // vertical scroll. For example, 300 / 1200 * 100 = 25. If the child fits in the
                // view, the range is 0 or less, so none of the milestones below match.
                val pos = scrollY.toDouble() / (v.getChildAt(0).height - v.height) * 100
                // The else-if chain logs at most one milestone per scroll callback. The 100% event
                // fires once the bottom is reached.
                if (pos >= 25 && pos < 50 && !fragment.scrolled25Logged) {
                    fragment.firebaseAnalytics?.logEvent("Subscription_Screen_25_Scroll", null)
                    fragment.scrolled25Logged = true
                } else if (pos >= 50 && pos < 100 && !fragment.scrolled50Logged) {
                    fragment.firebaseAnalytics?.logEvent("Subscription_Screen_50_Scroll", null)
                    fragment.scrolled50Logged = true
                } else if (pos >= 100 && !fragment.scrolled100Logged) {
                    fragment.firebaseAnalytics?.logEvent("Subscription_Screen_100_Scroll", null)
                    fragment.scrolled100Logged = true
                }

                val rect = Rect()
                fragment.requireBinding().scrollView.getHitRect(rect)
                // The bottom bar is made visible once the anchor view shows; nothing here hides it
                // again when the anchor scrolls away.
                if (fragment.requireBinding().anchorView.getLocalVisibleRect(rect)) {
                    fragment.requireBinding().bottomLayout.visibility = View.VISIBLE
                }
                // A new click listener with action 7 is set on the bottom button on every scroll
                // callback, replacing the previous one.
                fragment.requireBinding().bottomButton.setOnClickListener(
                    ActionClickListener(
                        fragment, 7
                    )
                )

                // The hit rect is read again because the previous getLocalVisibleRect call wrote
                // the anchor view's visible area into rect.
                fragment.requireBinding().scrollView.getHitRect(rect)
                // Each block event is logged once, the first time part of its block is visible.
                if (fragment.requireBinding().featuresLayout.packageFeatureBlock.getLocalVisibleRect(rect) && !fragment.packageFeatureBlockLogged) {
                    fragment.firebaseAnalytics?.logEvent("subscription_packagefeature_block", null)
                    fragment.packageFeatureBlockLogged = true
                }
                if (fragment.requireBinding().featuresLayout.coursesForYouBlock.getLocalVisibleRect(rect) && !fragment.coursesForYouLogged) {
                    fragment.firebaseAnalytics?.logEvent("Sub_courses_for_you", null)
                    fragment.coursesForYouLogged = true
                }
            }
        }
    }

    /**
     * Opens the clicked item of one of three lists chosen by type, with pos used as the index into
     * that list.
     */
    override fun onItemClick(pos: Int, v: View?) {
        when (type) {
            // Type 1 is the up-next list on the test result screen, reached through the callback's
            // activity.
            1 -> {
                val upNextCallback = target as UpNextCallback
                val activity: TestInstructionsActivity = upNextCallback.activity
                val testList: ArrayList<ContentPageList> = activity.upNextList
                val position: Int = pos

                // An out-of-range position throws here, before anything is logged.
                val contentType = activity.upNextList.get(position).getContentType()
                val bundle = Bundle()
                bundle.putString("Clicked_Index", position.toString() + "")
                activity.firebaseAnalytics.logEvent("TestResultScr_next_click", bundle)
                val doc: ContentPageList = testList.get(position)
                var intent: Intent? = null
                val conId: Long = doc.getConId()
                CommonUtil.logContentClick(activity, "Test Result Screen", contentType)
                // Types t and p open the document viewer and v and c the content display screen;
                // any other type leaves intent null, so only the analytics event and click log
                // above happen.
                if (contentType.equals("t", ignoreCase = true) ||
                    contentType.equals("p", ignoreCase = true)
                ) {
                    intent = Intent(activity, DocViewerActivity::class.java)
                }
                if (contentType.equals("v", ignoreCase = true)
                    || contentType.equals("c", ignoreCase = true)
                ) {
                    intent = Intent(activity, ContentDisplayActivity::class.java)
                }

                intent?.let {
                    val args = Bundle()
                    args.putLong("conId", conId)
                    args.putString("contentType", contentType)
                    // The whole list is sent as JSON along with the item's index. indexOf finds
                    // the first element equal to doc, which is position unless an equal element
                    // appears earlier.
                    args.putString("docsVideosList", Gson().toJson(testList))
                    args.putInt("position", testList.indexOf(doc))
                    args.putString("click_src", "Test Result Screen")
                    args.putString("click_src_name", "Up Next")
                    args.putInt("bundleId", activity.bundleId)
                    args.putInt("sourceType", 3)
                    // sourceId is passed only when it is set and non-empty.
                    if (activity.sourceId != null && !activity.sourceId.isEmpty()) {
                        args.putString("sourceId", activity.sourceId.toString())
                    }
                    it.putExtras(args)
                    activity.startActivity(it)
                }
            }
            // Type 2 is the recently viewed list on the learn screen.
            2 -> {
                val fragment = target as LearnFragmentNew
                // A missing list or a missing value counts as size 0, which skips the click.
                var size = fragment.getViewModel().getRecentlyViewedList()?.let {
                    it.value?.size
                }
                if (size == null) {
                    size = 0
                }
                // Clicks are ignored for an empty list, a negative position or a fragment that is
                // not added; the list value is then read again and asserted non-null.
                if (size > 0 && pos > -1 && fragment.isAdded) {
                    // PRACTICE items return before anything is logged or opened.
                    if (fragment.getViewModel().getRecentlyViewedList().value!!.get(pos)
                            .type.equals("PRACTICE", ignoreCase = true)
                    ) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", pos.toString() + "")
                    fragment.getViewModel().getFirebaseAnalytics().logEvent("Learn_Screen_RecentViewed_Click", bundle)
                    val clickedItem = fragment.getViewModel().getRecentlyViewedList().value!!.get(pos)

                    // Items of type f are downloaded, with their id and title converted to
                    // strings, instead of being opened.
                    if (clickedItem.type == "f") {
                        val activity: FragmentActivity = fragment.requireActivity()
                        ContentDownloader.download(
                            activity,
                            "" + clickedItem.getConId(),
                            "" + clickedItem.getTitle()
                        )
                    } else {
                        // Types t and p open the document viewer; every other type, null included,
                        // opens the content display screen.
                        val intent: Intent = if (clickedItem.type != null && clickedItem.type.equals("t", ignoreCase = true)
                            || clickedItem.type.equals("p", ignoreCase = true)) {
                            Intent(fragment.activity, DocViewerActivity::class.java)
                        } else {
                            Intent(fragment.activity, ContentDisplayActivity::class.java)
                        }
                        val args = Bundle()
                        args.putLong("conId", clickedItem.getConId())
                        args.putString("contentType", clickedItem.type)
                        args.putString("pageNo", clickedItem.getPageNo())
                        args.putString("click_src", "Learn Tab Recently Viewed")
                        args.putString("click_src_name", "Learn Tab")

                        intent.putExtras(args)
                        fragment.startActivity(intent)
                    }
                    // The content click is logged after the branch, for downloaded and opened
                    // items alike.
                    CommonUtil.logContentClick(fragment.activity, "Learn Tab Recently Viewed", clickedItem.type)
                }
            }

            else -> {
                // Any other type is the recommended test list on the popular screen; the test is
                // opened by id, with an empty icon and its name as the event name.
                val fragment = target as PopularFragment
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_recommended_click", null)
                val test = fragment.testList[pos]
                val content = test.id
                val icon = ""
                val eventName: kotlin.String = test.getName()
                ContentOpener.openTest(fragment.hostActivity, content, icon, eventName)
            }
        }
    }

    /**
     * Styles the phone screen's continue button from the number's validity, blue when valid and
     * grey when not. Nothing changes while the fragment's binding is null.
     */
    override fun onValidityChanged(isValidNumber: Boolean) {
        val fragment = target as PhoneFragment

        if (isValidNumber) {
            fragment.binding?.let {
                it.btnContinue.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white_black))
                it.btnContinue.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
            }
        } else {
            fragment.binding?.let {
                it.btnContinue.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white_only))
                it.btnContinue.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
            }
        }

    }

    /**
     * Only the cast happens here, so target must implement CrashlyticsRemoteConfigListener or this
     * throws before the provider is passed on.
     */
    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }
}
