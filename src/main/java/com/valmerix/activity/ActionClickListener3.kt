/*
 * Routes one View.OnClickListener class to twelve numbered handlers (0 to 11) plus a fallback,
 * each working on a different screen object passed in as target. Both target and actionId are
 * fixed at construction, so one instance always runs the same branch, and whoever attaches it to a
 * view decides which screen logic runs. The branches keep no state here. They read and write
 * public fields on the target, such as bindings, adapters, dialogs, flags and analytics, so those
 * fields must be set up before the click arrives. Any actionId not matched by 0 to 11 falls to the
 * else branch.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.ActionIds
import com.valmerix.Course.ReportProblemListener
import com.valmerix.Course.ViewAgainListener
import com.valmerix.DrawableResources
import com.valmerix.LayoutIds
import com.valmerix.StringResources
import com.valmerix.Theme
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.TopicListAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.ProfileDialogBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.SearchView
import com.payu.custombrowser.Bank
import java.util.HashMap

/**
 * Shared click listener; [actionId] selects which screen's handler runs on [target].
 */
class ActionClickListener3(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Each branch casts target to the type its actionId expects. A mismatched pair throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 ->{
                val activity = target as AskValmerixAi
                activity.firebaseAnalytics!!.logEvent("MyProfile_DocVidTab_prctSession", null)
                // Builds the practice sheet for AskValmerixAi and stores the inflated views in the
                // activity's own fields, so code on the activity can reach them after this method
                // returns.
                val bottomSheetDialog = BottomSheetDialog(
                    activity, Theme.AppBottomSheetDialogTheme2
                )
                val inflate: View = LayoutInflater.from(activity).inflate(
                    LayoutIds.bsd_attempt_a_practice_test,
                    null
                )
                bottomSheetDialog.setContentView(inflate)
                bottomSheetDialog.show()
                activity.rvEnrolledCourses = inflate.findViewById(ActionIds.rvEnrolledCourses2)
                activity.rvChapterList = inflate.findViewById(ActionIds.rvChapterList)
                activity.tvTitle = inflate.findViewById(ActionIds.tv1)
                activity.tvTitle!!.text = "Practice & Revise"
                // A fresh map is made on each click, and the same reference goes to
                // TopicListAdapter below. The activity and the adapter therefore share one map,
                // and chapters added to it later are seen by both.
                activity.chapterMap= HashMap()
                // Starts with empty lists and empty strings, so the chapter list stays blank until
                // something on the activity fills it.
                activity.topicListAdapter = TopicListAdapter(
                    activity,
                    activity.chapterMap,
                    ArrayList(),
                    ArrayList(),
                    "",
                    "",
                    false
                )
                activity.rvChapterList!!.setAdapter(activity.topicListAdapter)
                activity.rvChapterList!!.setLayoutManager(LinearLayoutManager(activity))
                activity.rvEnrolledCourses!!.setVisibility(View.VISIBLE)
                // The enrolled-course list is backed directly by activity.enrolledCourses, and
                // item confirmations go to an ItemConfirmListener bound to the same activity.
                val chapterListAdapter = ChapterListAdapter(
                    activity,
                    activity.enrolledCourses,
                    "",
                    androidx.lifecycle.viewmodel.compose.ItemConfirmListener(activity)
                )
                // Key events on the sheet go to DialogKeyListener, which gets both the activity
                // and this dialog.
                bottomSheetDialog.setOnKeyListener(
                    DialogKeyListener(
                        activity,
                        bottomSheetDialog
                    )
                )
                activity.rvEnrolledCourses!!.setAdapter(chapterListAdapter)
                activity.rvEnrolledCourses!!.setLayoutManager(LinearLayoutManager(activity))
                bottomSheetDialog.show()
            }
            1 -> {
                val activity = target as HeaderSingleViewActivity
                // Selects the All Docs filter and clears the other one. Both showAllDocs and
                // isAllDocsSelected are set before applyFilter, so the adapter filters with
                // showAllDocs already true.
                activity.binding.tvAllDocs.isSelected = true
                activity.binding.tvOtherFilter.isSelected = false
                activity.adapter!!.showAllDocs = true
                activity.isAllDocsSelected = true
                activity.adapter!!.applyFilter()
                activity.firebaseAnalytics!!.logEvent("LearnScr_header_allDocs_fltr", null)
            }
            2 ->{
                val activity = target as DocViewerActivity
                // With no connection, only the no-internet notice is shown and no analytics event
                // is logged. With a connection, the payment screen opens first and the click event
                // is logged after it.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(activity)
                } else {
                    activity.goToPaymentScreen("StudyHub Pricing Content Tab")
                    activity.mContVModel.firebaseAnalytics
                        .logEvent("DocScr_btm_infinity_viewplans_click", null)
                }
            }
            3 -> {
                // This shadows the constructor's target with the cast holder, so every later
                // target in this branch is the holder, whose fragment carries the dialog, bindings
                // and preferences.
                val target = target as LearnFragment.LearnFragmentHolder
                // Closes the activation dialog and shows the in-layout completion panel instead,
                // greeting the user by name and naming fragment.examName.
                target.fragment.activationDialog.dismiss()
                val heading = target.fragment.binding.layoutActivationDone.tvCongrats
                heading.text = "Congrats ${CommonUtil.getUserName(target.fragment.activity)}!"
                target.fragment.binding.layoutActivationDone.tvMessage.text = CommonUtil.fromHtml("You’re all set for your ${target.fragment.examName} preparation<br>Happy learning with StudyHub!")
                target.fragment.binding.layoutActivationDone.rlActivationDone.visibility = View.VISIBLE
                // Completion is recorded in three places: the fragment flag, activationMap under
                // USER_ACTIVATION_COMPLETE_NEW, and the following call, which gets the fragment
                // preferences, the same key and true.
                target.fragment.isActivationComplete = true
                target.fragment.activationMap["USER_ACTIVATION_COMPLETE_NEW"] = true
                androidx.compose.animation.b.i(
                    target.fragment.preferences,
                    "USER_ACTIVATION_COMPLETE_NEW",
                    true,
                )
            }

            4 ->{
                    val paymentOtherOptionActivity = target as PaymentOtherOptionActivity
                    // disableButtonClick receives the tapped view before paymentMode is set or any
                    // payment call starts.
                    paymentOtherOptionActivity.disableButtonClick(view)
                    paymentOtherOptionActivity.firebaseAnalytics!!.logEvent("Sub_intnational_pay_UPI_click", null)
                    paymentOtherOptionActivity.paymentMode = "UPI"
                    // A subscription starts only if canProceedToPayment passes; otherwise the
                    // click does nothing more. A one-time purchase calls startPayment with no such
                    // check. Both payment calls get 2, after paymentMode has been set to UPI.
                    if (paymentOtherOptionActivity.isSubscription) {
                        if (CommonUtil.canProceedToPayment(
                                paymentOtherOptionActivity.prefs,
                                paymentOtherOptionActivity.userCacheManager,
                                paymentOtherOptionActivity as Activity
                            )
                        ) {
                            paymentOtherOptionActivity.startSubscriptionPayment(2)
                        }
                    } else {
                        paymentOtherOptionActivity.startPayment(2)
                    }
            }
            // The non-null assertion throws if plansDialog has not been created yet.
            5 ->{
                (target as PlansPurchaseFragment).plansDialog!!.dismiss()
            }
            6 ->{
                val activity = target as FlashCardActivityNew
                // A new popup view is inflated on every click, and activity.popupWindow is
                // replaced with a new PopupWindow each time.
                val inflate = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    LayoutIds.layout_flashcardmenu,
                    null
                )!!
                val textView = inflate.findViewById<TextView>(ActionIds.saveToReviseLater)
                // A completed set shows View Again instead of Save to Revise Later, and an
                // unfinished one shows the reverse, so exactly one of the two rows is visible at
                // this point.
                if (activity.viewModel.isCompleted) {
                    textView!!.visibility = View.GONE
                    inflate.findViewById<View>(ActionIds.viewAgain).visibility = View.VISIBLE
                } else {
                    inflate.findViewById<View>(ActionIds.viewAgain).visibility = View.GONE
                    textView!!.visibility = View.VISIBLE
                }
                // The save row's icon and label follow isSaved. When saved, it shows the
                // bookmark-saved icon with the saved_to_my_list string; otherwise it shows the
                // grey save icon with a literal label.
                if (activity.isSaved) {
                    activity.firebaseAnalytics.logEvent("FlashCardScr_Save_click", null)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_bookmark_saved,
                        0,
                        0,
                        0
                    )
                    textView.setText(StringResources.saved_to_my_list)
                } else {
                    activity.isSaved = false
                    textView.setText("Save to Revise Later")
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_save_grey,
                        0,
                        0,
                        0
                    )
                }
                // Falls back to courseId when contentId is null. Saving is allowed to a premium
                // user only, whatever the id.
                var str = activity.contentId
                if (str == null) {
                    str = activity.courseId
                }
                // This runs after the isCompleted choice, so a false result hides the save row
                // even in the unfinished case where it was just made visible.
                if (!CommonUtil.canSaveContent(
                        activity.userCacheManager,
                        str
                    )
                ) {
                    inflate.findViewById<View>(ActionIds.saveToReviseLater).visibility = View.GONE
                }
                // Listeners are attached even when the save row is hidden; a GONE view receives no
                // taps.
                inflate.findViewById<View>(ActionIds.saveToReviseLater).setOnClickListener(SaveToReviseListener(activity, 7))
                inflate.findViewById<View>(ActionIds.viewAgain)
                    .setOnClickListener(ViewAgainListener(activity, 12))
                inflate.findViewById<View>(ActionIds.reportProblem)
                    .setOnClickListener(ReportProblemListener(activity, 14))
                // The popup is sized to its content. Being outside-touchable and focusable lets a
                // tap outside it dismiss it, and focusable also lets it take key events such as
                // back.
                activity.popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                activity.popupWindow.isOutsideTouchable = true
                activity.popupWindow.isFocusable = true
                Log.e(
                    "ooooo",
                    "ppp=" + activity.binding.ivMenu.y + "__" + activity.binding.ivMenu.x
                )
                // A background drawable is needed for outside touches to reach the popup.
                activity.popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                activity.popupWindow.showAtLocation(
                    activity.binding.ivMenu, Gravity.NO_GRAVITY, 660, 180
                )
                activity.popupWindow.showAsDropDown(activity.binding.ivMenu)
            }
            // Forwards the click by calling performClick on rlContainer, so whatever listener that
            // view has runs as though it had been tapped.
            7 ->{
                (target as ProfileDialogBinding).rlContainer!!.performClick()
            }
            8 ->{
                val activity = target as MyPurchasesActivityK
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores repeated taps within one second
                if (currentTimeMillis - activity.lastClickTime > 1000) {
                    // Only accepted taps move lastClickTime, so the one-second window counts from
                    // the last accepted tap. For example, with lastClickTime 5000, a tap at 5800
                    // is ignored (800 ms), while a tap at 6200 passes (1200 ms) and sets
                    // lastClickTime to 6200.
                    activity.lastClickTime = currentTimeMillis
                    activity.clickCount++
                    activity.onPurchaseSelected(activity.selectedPosition, activity.selectedPurchasesData)
                }
            }
            9 ->{
                // The call on o runs only while the SearchView's B state is neither HIDDEN nor
                // HIDING. In those two states the click does nothing.
                val searchView = target as SearchView
                if (searchView.B != SearchView.TransitionState.HIDDEN && searchView.B != SearchView.TransitionState.HIDING) searchView.o.j()
            }
            10 ->{
                // Switches f_3 between masked and plain text: an installed
                // PasswordTransformationMethod is removed, and otherwise one is installed. When
                // f_3 is null, nothing happens, including the q() call.
                val passwordToggle = target as com.google.android.material.textfield.s
                val editText = passwordToggle.f_3
                if (editText != null) {
                    // The caret is read before the transformation method changes and restored
                    // afterwards, because changing the method can move the selection. A negative
                    // value, meaning no selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    if ((passwordToggle.f_3?.getTransformationMethod() as? PasswordTransformationMethod) != null)
                        passwordToggle.f_3?.setTransformationMethod(null)
                    else
                        passwordToggle.f_3?.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                        )
                    if (selectionEnd >= 0) passwordToggle.f_3?.setSelection(selectionEnd)
                    passwordToggle.q()
                }
            }
            11 ->{
                (target as com.payu.commonui.view.customViews.b).let {
                    // Dismisses with state loss allowed, so the dismiss goes ahead even after the
                    // host's state has been saved. Bank.b0 runs only when i is non-null, but the
                    // radio group is emptied in every case.
                    it.roundedCornerBottomSheet.dismissAllowingStateLoss()
                    val callback = it.i
                    if (callback != null) Bank.b0(callback.bank as Bank, "PayU - Skipped")
                    it.radioGroup.removeAllViews()
                }
            }
            else ->{
                // Any actionId outside 0 to 11, negatives included, lands here and needs an
                // Activity target. The view is removed only if it is found and the ViewGroup from
                // a_4 is present; otherwise the click does nothing.
                val container =
                    (target as Activity).findViewById<View>(com.truecaller.android.sdk.a.textDisclaimerContainer)
                if (container != null) {
                    val parent = com.truecaller.android.sdk.d.a_4?.get() as ViewGroup?
                    parent?.removeView(container)
                }
            }
        }
    }
}
