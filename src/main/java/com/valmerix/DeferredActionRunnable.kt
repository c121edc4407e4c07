/*
 * Runs deferred screen work, picking the branch by actionId and casting target to the class that
 * branch needs. Nothing happens when the Runnable is built; the work runs only when it is run, and
 * because the branches touch views it must run on the main thread. Branches resume a card payment,
 * hide loading views, re-apply saved highlights in a document web view, finish a PDF load task, or
 * scroll to the plans section. Any id above 4 goes to the FirebaseMessaging branch.
 */
package com.valmerix

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.util.CommonUtil
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException

class DeferredActionRunnable(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                (target as PaymentCardsActivity).processPayment(target.paymentData)
                return
            }
            1 -> {
                (target as PracticeReviseActivity).binding.progressBar.visibility = View.GONE
                // The as on the line above already smart-casts target to PracticeReviseActivity,
                // so no second cast is needed here.
                target.binding.loadingOverlay.visibility = View.GONE
                return
            }
            2 -> {
                val docViewerActivity = target as DocViewerActivity
                // The colour sits in a shared holder because the same holder is passed to the
                // delayed task below.
                val selectedHighlightColor = Ref.ObjectRef<String>()
                selectedHighlightColor.element = ""
                try {
                    // The body is made editable and every input enabled for the highlight steps,
                    // and the last call in the try sets contentEditable back to false.
                    docViewerActivity.binding?.webView!!.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'true';var inputs = document.getElementsByTagName('input');for(var i=0; i<inputs.length; i++) { inputs[i].disabled = false; }",
                        null
                    )
                    if (!docViewerActivity.selectedTextJson.isNullOrEmpty()) {
                        selectedHighlightColor.element =
                            if (CommonUtil.getDarkModeSetting(docViewerActivity)
                                    .equals("dark_mode_yes", true)
                            ) {
                                "#0A4604"
                            } else {
                                "#BCDBBA"
                            }
                        // Malformed saved text makes this throw JSONException. The catch then
                        // skips the highlight, the delayed task and the reset to non-editable.
                        val jsonArray = JSONArray(docViewerActivity.selectedTextJson)
                        // The array's JSON text is pasted in as a JavaScript array literal, and
                        // the colour as a quoted string.
                        docViewerActivity.binding?.webView!!.loadUrl(
                            "javascript:hightLightR($jsonArray, '${selectedHighlightColor.element}')"
                        )
                        Log.e("pdfSelected", "${docViewerActivity.selectedTextJson}")
                    }
                    Log.e("pdf", "${docViewerActivity.pdfContent}")
                    // A further task is posted only when pdfContent is non-empty, and it runs 3000
                    // ms later on this thread's looper.
                    if (!TextUtils.isEmpty(docViewerActivity.pdfContent)) {
                        Handler().postDelayed(
                            androidx.work.impl.workers.PayloadTask(5, selectedHighlightColor, docViewerActivity),
                            3000L
                        )
                    }
                    docViewerActivity.binding?.webView!!.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'false';",
                        null
                    )
                } catch (e: JSONException) {
                    Log.e("on_loading_text_errorr", "${e.message}")
                    e.printStackTrace()
                }
                return
            }
            3 -> {
                (target as DocViewerActivity.PdfLoadTask).onPostExecute(null)
                return
            }
            4 -> {
                target as PlansPurchaseFragment
                // The view scrolls 40 pixels past the plans section's top, so with clPlans.top at
                // 600 the target offset is 640.
                target.binding.scrollView.smoothScrollTo(0, target.binding.clPlans.top + 40)
                return
            }
            else -> {
                FirebaseMessaging.b(target as FirebaseMessaging)
                return
            }
        }
    }
}
