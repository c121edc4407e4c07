/*
 * Pairs a selector with two untyped objects, target and payload, in a Runnable, so one class can
 * carry several posted callbacks. run casts both objects to the types the selector expects and
 * performs one step: handing a future to a worker's e under its lock, saving a bitmap as JPEG,
 * caching analytics counts, applying access status to two screens, pushing highlight data into a
 * web view, showing a toast, or passing a FirebaseMessaging and a completion source to
 * FirebaseMessaging.d. A selector paired with the wrong object types fails with
 * ClassCastException.
 */
package androidx.work.impl.workers

import android.graphics.Bitmap
import android.widget.Toast
import androidx.work.m
import com.valmerix.activity.AnalyticsCountsCallback
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.RecommendedTestCallback
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.AccessStatus
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.payment.ui.CardActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException

/**
 * Runs one of several small actions on [target] and [payload]; [actionId] selects which one.
 */
class PayloadTask(@JvmField val actionId: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (actionId) {
            0 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                // The cast is unchecked, so a future of another result type is not caught here.
                val future = payload as com.google.common.util.concurrent.ListenableFuture<m.a>
                // Under c_3, d decides the outcome: when d is set, e gets m.a.b() and the future
                // is not passed on; otherwise e takes the future.
                synchronized(constraintTrackingWorker.c_3) {
                    if (constraintTrackingWorker.d) {
                        constraintTrackingWorker.e.i(m.a.b())
                    } else {
                        constraintTrackingWorker.e.k(future)
                    }
                }
            }

            1 -> {
                val file = target as File
                val bmp = payload as Bitmap
                try {
                    // Writes JPEG at quality 80; any failure is only printed, the caller is not
                    // told, and a partly written file may remain. The stream is closed either way.
                    val outStream = FileOutputStream(file)
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                        outStream.flush()
                    } finally {
                        outStream.close()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val counts = payload as UserAnalyticsCounts
                val callback = target as AnalyticsCountsCallback
                try {
                    // Counts are stored as a JSON string under "GetUserAnalyticsCounts"; any
                    // exception is printed and the write is skipped.
                    callback.activity.preferences.edit().putString("GetUserAnalyticsCounts", Gson().toJson(counts)).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                val callback = target as RecommendedTestCallback
                val status = payload as AccessStatus
                // Recommended tests go through a static applyStatus that takes the activity, while
                // case 4 calls the instance method; both receive enabled first, then visible.
                RecommendedTestActivity.applyStatus(
                    callback.activity,
                    status.isEnabled(),
                    status.isVisible()
                )
            }

            4 -> {
                val activity = target as SubscriptionPaymentActivity_Depricated
                val status = payload as AccessStatus
                activity.applyStatus(status.isEnabled(), status.isVisible())

            }

            5 -> {
                val highlightColor = target as Ref.ObjectRef<String>
                val docViewerActivity = payload as DocViewerActivity
                // The colour is reset to fully transparent before use, and the script reads it
                // back from the same reference.
                highlightColor.element = "#00000000"
                var highlights: JSONArray? = null
                try {
                    // If highlightJson does not parse, highlights stays null and the script receives
                    // the literal null.
                    highlights = JSONArray(docViewerActivity.highlightJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // For highlights [1,2] this loads javascript:unhightLightR([1,2], '#00000000');
                // binding must be non-null, or the !! throws.
                docViewerActivity.binding?.webView!!.loadUrl("javascript:" + "unhightLightR(" + highlights + ", '" + highlightColor.element + "')")
            }

            6 -> {
                val message = payload as String
                val activity = target as CardActivity
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            else -> {
                // Selectors outside 0 to 6 need a FirebaseMessaging target and a
                // TaskCompletionSource payload.
                FirebaseMessaging.d(target as FirebaseMessaging, payload as TaskCompletionSource<String>)
            }
        }
    }

}
