/*
 * Handles a second group of click actions through one View.OnClickListener, choosing the branch
 * from caseId. Each branch casts target and extra to the types it expects, so a mismatched pair
 * fails with ClassCastException on click. Branches toggle a calendar day, share the app, open an
 * upgrade screen, select an answer option, open a report sheet and set a two-star rating. The
 * default branch passes a weak topic to a callback. The report branch wires its new sheet to
 * BottomSheetClickListener and ReportSubmitListener, which handle the clicks that follow.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.adapter.OptionAdapter
import com.valmerix.databinding.NeedHelpBinding
import com.valmerix.databinding.RatingBinding
import com.valmerix.datamodels.TopicItem
import com.valmerix.home.HomeActivity
import com.valmerix.home.NeedHelpListener
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

import com.valmerix.databinding.BottomSheetCalendarBinding
import kotlin.jvm.functions.Function1

class CourseOptionClickListener(@JvmField val caseId: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : View.OnClickListener
{
    override fun onClick(v: View) {
        when (caseId)
        {
            // Day-7 box of the calendar sheet. Checking it while Daily is on empties the shared
            // set and unticks Daily before 7 is added, and unchecking it removes only 7.
            0 -> {
                val caller = target as BottomSheetCalendarBinding
                @Suppress("UNCHECKED_CAST")
                val prevLiveChecks = extra as HashSet<Int>
                if (caller.cbDay7.isChecked) {
                    if (caller.cbDaily.isChecked) {
                        prevLiveChecks.clear()
                        caller.cbDaily.isChecked = false
                    }
                    prevLiveChecks.add(7)
                } else prevLiveChecks.remove(7)
            }
            1 -> {
                val caller = target as HomeActivity_Depriicated
                caller.firebaseAnalytics.logEvent("Share_popup1_share",null)
                // The sheet is dismissed only while the activity is neither finishing nor
                // destroyed, but sharing runs in both cases.
                if (!caller.isFinishing && !caller.isDestroyed)
                    (extra as BottomSheetDialog).dismiss()
                StringUtils.shareApp(1, caller, caller.firebaseAnalytics, "")
            }
            // The course id and a fixed source go to the payment screen, and the sheet is
            // dismissed only after the launch.
            2 -> {
                val caller = target as PracticeReviseActivity
                val dialog = extra as BottomSheetDialog
                val bundle = Bundle().apply {
                    putString("courseId", caller.courseId)
                    putString("source", "Dynamic Test Screen")
                }

                val intent = Intent(caller, PaymentBaseActivity::class.java)
                FirebaseAnalytics.getInstance(caller).logEvent("PrctRev_atmpt_instr_upgrd",null)
                intent.putExtras(bundle)
                caller.startActivity(intent)
                dialog.dismiss()
            }
            // A click on an answer row always ends with its radio button checked and the item
            // callback called with the holder's current position. An unchecked button is checked
            // before the callback runs.
            3 -> {
                val caller = target as OptionAdapter
                val holder = extra as OptionAdapter.OptionHolder
                if (holder.binding.rbOption.isChecked) caller.clickListener.onItemClick(holder.bindingAdapterPosition, v)
                else {
                    holder.binding.rbOption.isChecked = true
                    caller.clickListener.onItemClick(holder.bindingAdapterPosition, v)
                }
            }
            4 -> {
                val caller = target as HomeActivity
                val dialog = extra as BottomSheetDialog
                caller.userCache().firebaseAnalytics.logEvent("Popup_NeedHelp_Report_click", null)
                dialog.dismiss()
                // The current sheet is closed before the Need Help sheet is built on instance.
                val needHelp = NeedHelpBinding.inflate(caller.instance!!.layoutInflater)
                // instance must be non-null here or the !! throws. Both the layout inflater and
                // the new sheet come from it.
                val bottomSheetDialog = BottomSheetDialog(caller.instance!!)
                bottomSheetDialog.setContentView(needHelp.root)
                // The report button gets case 6 of BottomSheetClickListener with the new sheet,
                // and submit gets case 2 of ReportSubmitListener, so those case numbers must keep
                // their meaning.
                needHelp.btnReport.setOnClickListener(
                    BottomSheetClickListener(6, caller, bottomSheetDialog)
                )
                needHelp.btnClose.setOnClickListener(NeedHelpListener())
                needHelp.btnSubmit.setOnClickListener(
                    ReportSubmitListener(needHelp, caller, bottomSheetDialog, 2)
                )
                // The expanded state is set before show, so the sheet opens at full height.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetDialog.show()
            }
            // Fixed two-star choice: the shared selectedRating is set to 2, then the stars are
            // redrawn on the given binding.
            5 -> {
                val caller = target as RatingBinding
                val activity = extra as Activity
                CommonUtil.selectedRating = 2F
                CommonUtil.setRatingStars(2f, caller, activity)
            }
            else -> {
                // Default branch: target must be a function that takes a WeakTopic, and the topic
                // in extra is passed to it unchanged.
                @Suppress("UNCHECKED_CAST")
                val onClick = target as Function1<TopicItem.WeakTopic, Unit>
                val holder = extra as TopicItem.WeakTopic
                onClick.invoke(holder)
            }
        }
    }
}
