/*
 * Handles clicks by letting actionId choose both the class the nullable target is cast to and the
 * action performed. The branches open screens, run a dialog's confirm callback, dismiss dialogs
 * and hide an exam banner. One branch restarts a quiz with its questions reset for practice. The
 * fallback forwards a Facebook button click to that button's own listeners. Only branch 8
 * tolerates a null target; everywhere else a null or mismatched target makes the cast throw.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.datamodels.QuestionModel
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.facebook.FacebookButtonBase
import java.util.ArrayList

/**
 * target is a nullable Any. actionId picks the branch on every click and never changes after
 * construction.
 */
class TargetClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val activity = target as MySavedListActivity
                activity.firebaseAnalytics.logEvent("MySavedlist_revision_viewall_click", null)
                // When canProceed fails, the no-internet helper is shown and no screen opens.
                if (!CommonUtil.Companion.canProceed(activity)) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(activity)
                } else {
                    val bundle = Bundle()
                    // catId and catName are copied from default preferences into the new screen's
                    // extras. A missing catName is sent as "0", the same default used for catId.
                    bundle.putString("catId", activity.defaultPrefs.getString("catId", "0"))
                    bundle.putString("catName", activity.defaultPrefs.getString("catName", "0"))
                    activity.startActivity(
                        Intent(activity, CategoryCourseActivity::class.java).putExtras(bundle)
                    )
                }
            }

            1 -> {
                val commonDialog = target as CommonDialog
                // onConfirm runs before the dismiss, so an exception thrown by onConfirm leaves
                // the dialog open.
                commonDialog.listener.onConfirm()
                commonDialog.alertDialog.dismiss()
            }

            2 -> (target as LearnFragment).firebaseAnalytics.logEvent("LearnScr_Watermark_Footer_click", null)

            3 -> (target as AlertDialog).dismiss()

            4 -> {
                val fragment = target as LearnFragmentNew
                Toast.makeText(
                    fragment.activity,
                    fragment.getString(R.string.thank_you_confirmation),
                    Toast.LENGTH_LONG
                ).show()
                // Two separate edits turn SHOW_EXAM_BANNER off and blank EXAM_DISMISSED_DATE, each
                // written asynchronously by apply. The banner layout is hidden after both.
                fragment.getUserPrefs().getDefaultPreferences().edit().putBoolean("SHOW_EXAM_BANNER", false).apply()
                fragment.getUserPrefs().getDefaultPreferences().edit().putString("EXAM_DISMISSED_DATE", "").apply()
                fragment.binding.examBannerLayout.visibility = View.GONE
            }

            5 -> {
                val fragment = target as QuizScoreFragment
                fragment.resultDialog.dismiss()
                val bundle = Bundle()
                // The quiz, course and sub-course ids always go to TestActivity with isIncorrect
                // set to true. A question list is added only when quizId is empty.
                bundle.putString("quizId", fragment.quizId)
                bundle.putString("courseId", fragment.courseId)
                bundle.putString("subCourseId", fragment.subCourseId)
                bundle.putBoolean("isIncorrect", true)
                if (fragment.quizId.isEmpty()) {
                    val list = ArrayList<QuestionModel>()
                    val questions = fragment.questionList
                    if (questions != null && !questions.isEmpty()) {
                        // Selected questions are reset in place, so the fragment's own list
                        // objects change too: status and attemptStatus become 9, the answer is
                        // cleared and answered is set to "n".
                        for (i in 0 until fragment.questionList.size) {
                            val question = fragment.questionList[i]
                            // With includeSkipped, a question is taken unless its status is 99,
                            // and even status 99 is taken when attemptStatus is 55. Without
                            // includeSkipped, only statuses 55, 9 and 99999 are taken. Example:
                            // statuses 55, 99 and 9 without includeSkipped select the first and
                            // third questions.
                            if (fragment.includeSkipped) {
                                if (question.status != 99 || question.attemptStatus == 55) {
                                    question.status = 9
                                    question.attemptStatus = 9
                                    question.clearAnswer()
                                    question.setAnswered("n")
                                    list.add(question)
                                }
                            } else if (question.status == 55 || question.status == 9 || question.status == 99999) {
                                question.status = 9
                                question.attemptStatus = 9
                                question.clearAnswer()
                                question.setAnswered("n")
                                list.add(question)
                            }
                        }
                    }
                    // An empty list is still put when questionList is null or empty.
                    bundle.putSerializable("incorrectQuesList", list)
                }
                val intent = Intent(fragment.activity, TestActivity::class.java)
                intent.putExtras(bundle)
                // The host activity is finished after the new screen starts, so going back from
                // TestActivity does not return to the score screen.
                fragment.startActivity(intent)
                if (fragment.activity != null) {
                    fragment.activity!!.finish()
                }
                fragment.firebaseAnalytics.logEvent("TestResultScr_practice_incorrect", null)
            }

            6 -> AnalysisFragNewKot.handleOptionClick(target as AnalysisFragNewKot, v)

            7 -> {
                val activity = target as NewCompProfileActivity
                activity.startActivity(Intent(activity, JoinNewCourseActivity::class.java))
            }

            // The nullable cast followed by ?. makes a null target do nothing, but a non-null
            // target of another type still throws.
            8 -> (target as Dialog?)?.dismiss()

            else -> {
                // The fallback handles a FacebookButtonBase click. Each stage is wrapped so that
                // any Throwable is passed to crashshield a.a, with either the button or its class,
                // instead of propagating.
                val base = target as FacebookButtonBase
                if (!com.facebook.internal.instrument.crashshield.a.b(FacebookButtonBase::class.java)) {
                    try {
                        val context = base.context
                        if (!com.facebook.internal.instrument.crashshield.a.b(base)) {
                            try {
                                // The app-events logger records the event name read from b_4, but
                                // only when com.facebook.A.b() returns true.
                                val logger = com.facebook.appevents.o(context, null)
                                val eventName = base.b_4
                                if (com.facebook.A.b()) {
                                    logger.g(null, eventName)
                                }
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(e, base)
                            }
                        }
                        // Exactly one listener gets the click: d_3 when it is set, otherwise c_3
                        // if that is set. With neither set, the click ends here.
                        val internalListener = base.d_3
                        if (internalListener != null) {
                            internalListener.onClick(v)
                        } else {
                            val externalListener = base.c_3
                            externalListener?.onClick(v)
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(e, FacebookButtonBase::class.java)
                    }
                }
            }
        }
    }
}
