/*
 * Runs one of several deferred tasks when run() is called, with the stored actionId choosing the
 * task and the stored target supplying the object to act on. The tasks hide a banner, load a
 * sub-course, fade out an overlay, and decide from the app-open count whether to show a coupon
 * notification or a coupon dialog. The coupon branch reads the category from default preferences
 * and the user name from the user cache. It then copies the category into CommonUtil's catId and
 * catName before anything is shown. Nothing is stored on the runnable beyond the two constructor
 * values.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.UserDetailsPojo
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.util.AppOpenTracker
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager

/**
 * target is untyped, and each branch casts it to the class its actionId expects. A mismatch throws
 * ClassCastException, except in the last branch, where any exception is caught and ignored.
 */
class ActionRunnable : Runnable {
    val target: Any
    val actionId: Int

    constructor(target: Any, actionId: Int) {
        this.target = target
        this.actionId = actionId
    }

    override fun run() {
        when (actionId) {
            0 -> {
                // Hides both the banner view and the card that holds it, reaching them through the
                // callback's host binding.
                val bannerCallback = target as BannerCallback
                bannerCallback.host.binding.bannerView.visibility = View.GONE
                bannerCallback.host.binding.bannerCard.visibility = View.GONE
            }

            // After the first as, target is smart-cast, so target.subCourseData can be read
            // without a second cast.
            1 -> {
                (target as SubCourseActivity__).loadSubCourse(target.subCourseData)
            }

            2 -> {
                // Fades the overlay to fully transparent over 200 ms. Action(frameLayout, 1) runs
                // only after that fade ends.
                val frameLayout = (target as TestActivity).overlay
                frameLayout.animate().alpha(0f).setDuration(200)
                    .withEndAction(Action(frameLayout, 1)).start()
            }

            3 -> {
                val fragment = target as LearnFragmentNew
                // The popup work goes ahead only while the fragment is attached and its activity
                // is neither finishing nor destroyed. requireActivity throws once the fragment is
                // detached.
                if (fragment.isAdded) {
                    if (!fragment.requireActivity().isFinishing && !fragment.requireActivity()
                            .isDestroyed
                    ) {
                        // i is the app-open count as a Long, which is why the comparisons below
                        // use 0L and 3L.
                        val i = AppOpenTracker.appOpenCount

                        //show the first gift popup on 3 or on 2nd ,4th ,6th,8th,10 time appopening
                        val requiredActivity = fragment.requireActivity()
                        Log.e("bbbb", "showNotificationForCoupon$i")
                        val userCacheManager = UserCacheManager(requiredActivity)
                        val defaultSharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(requiredActivity)
                        // A stored or default catId of "0" stops here, and users already
                        // subscribed to the stored category are skipped as well.
                        if (defaultSharedPreferences.getString(
                                "catId",
                                "0"
                            ) != "0"
                        ) {
                            val alreadySubscribed = CommonUtil.Companion.isAlreadySubscribed(
                                userCacheManager,
                                defaultSharedPreferences.getString("catId", "0")
                            )
                            if (!alreadySubscribed) {


                                // Precedence makes this (i <= 10 and even) or i == 3. So i=2, 4,
                                // 6, 8, 10 and 3 enter the first batch. i=0 also enters but
                                // matches no case below, so nothing is shown. i=5 or 7 falls
                                // through every branch.
                                if (i <= 10 && i % 2 == 0L || i == 3L) {
                                    Log.e("bbbb", "showNotificationFirstBacth")
                                    // Converting the Long to an Int is lossless here because this
                                    // branch only admits counts of at most 10.
                                    val finalNotificationCount = i.toInt()
                                    val userCacheManager1 = UserCacheManager(requiredActivity)
                                    var userName = ""
                                    // The user name is the first space-separated word of fullName;
                                    // for example, "Ab Cd" gives "Ab". If reading the details
                                    // throws, the cached userName is used instead. If fullName is
                                    // null, the name stays empty.
                                    try {
                                        val userDetails: UserDetailsPojo? =
                                            userCacheManager1.userDetails
                                        if (userDetails != null && userDetails.fullName != null) {
                                            val temp = userDetails.fullName.split(" ").toTypedArray()
                                            if (temp != null && temp.size > 0) {
                                                userName = temp[0]
                                            }
                                        }
                                    } catch (e2: Exception) {
                                        userName = userCacheManager1.userName
                                    }
                                    // The category id and name are read again and stored in
                                    // CommonUtil.catId and CommonUtil.catName. The case-6 message
                                    // and the showCouponNotification call read them back from
                                    // there.
                                    val prefs = PreferenceManager.getDefaultSharedPreferences(requiredActivity)
                                    val catId = prefs.getString("catId", "0")
                                    val catName = prefs.getString("catName", "")
                                    CommonUtil.catId = catId
                                    CommonUtil.catName = catName
                                    var message = ""
                                    var cust = ""
                                    var title = ""
                                    // Each matching case sets a title, a message, a custom tag and
                                    // a numeric event value. isValidNotification stays false for
                                    // counts without a case, such as 0, so the notification call
                                    // is skipped.
                                    var Eventnamevalue = 0
                                    var isValidNotification = false

                                    when (finalNotificationCount) {
                                        2 -> {
                                            title = "Welcome offer for $userName! \ud83e\udd73"
                                            message =
                                                "Use:FIRST200 & get \u20b9200 off on your first purchase"
                                            cust = "User_trgr_appOpen_2"
                                            Eventnamevalue = 5284
                                            isValidNotification = true
                                        }

                                        3 -> {
                                            title = "Thank you for joining us!\ud83c\udf89"
                                            message =
                                                "Here's a special discount coupon in return. Apply FIRST200 & get 200 off now!"
                                            cust = "User_trgr_appOpen_3"
                                            Eventnamevalue = 5286
                                            isValidNotification = true
                                        }

                                        4 -> {
                                            title = "\ud83d\udd34\u20b9200 off on your first purchase\ud83d\udd34"
                                            message =
                                                "Get \u20b9200 off on your first purchase of LearnHub Infinity subscription. Use code: FIRST200 now to get this deal!"
                                            cust = "User_trgr_appOpen_4"
                                            Eventnamevalue = 5288
                                            isValidNotification = true
                                        }

                                        6 -> {
                                            title = "Your first gift from LearnHub! \ud83c\udf81"
                                            message =
                                                "FIRST200 coupon unlocked specially for you, $userName. Apply now & get \u20b9200 off on " + CommonUtil.catName + " Package"
                                            cust = "User_trgr_appOpen_6"
                                            Eventnamevalue = 5290
                                            isValidNotification = true
                                        }

                                        8 -> {
                                            title = "1st Purchase Offer | \u20b9200 off\ud83d\udd34"
                                            message =
                                                "Make your first purchase on LearnHub and get a big discount of \u20b9200! Use coupon code FIRST200 code"
                                            cust = "User_trgr_appOpen_8"
                                            Eventnamevalue = 5292
                                            isValidNotification = true
                                        }

                                        10 -> {
                                            title = "Surprise Gift for $userName" + "\ud83c\udf81"
                                            message = "Tap to claim now! "
                                            cust = "User_trgr_appOpen_10"
                                            Eventnamevalue = 5294
                                            isValidNotification = true
                                        }
                                    }
                                    // Every first-batch notification uses the coupon code
                                    // FIRST200, whichever count matched.
                                    if (isValidNotification) {
                                        CommonUtil.Companion.showCouponNotification(
                                            "FIRST200",
                                            CommonUtil.catId,
                                            CommonUtil.catName,
                                            requiredActivity,
                                            title,
                                            message,
                                            Eventnamevalue,
                                            cust
                                        )
                                    }
                                } else if (i > 10 && i % 5 == 0L && i <= 25) {
                                    // Second batch: counts 15, 20 and 25 show a coupon dialog with
                                    // VALMERIX200 instead of a notification. Counts such as 12 or
                                    // 14 show nothing.
                                    Log.e("bbbb", "showNotificationSecondBacth")
                                    CommonUtil.Companion.showCouponDialog(requiredActivity, "VALMERIX200")
                                } else if (i % 5 == 0L && i > 25) {
                                    // Beyond 25, every fifth open (for example 30 or 35) shows the
                                    // dialog with TRGD275. The log text is the same as in the
                                    // previous branch.
                                    Log.e("bbbb", "showNotificationSecondBacth")
                                    CommonUtil.Companion.showCouponDialog(requiredActivity, "TRGD275")
                                }
                            }
                        }
                    }
                }
            }

            else -> try {
                (target as easypay.appinvoke.actions.t).d_3
                    .j0(paytm.assist.easypay.easypay.appinvoke.b.otpHelper, true)
            } catch (e3: Exception) {
            }
        }
    }
}
