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
 * Runs one of several small actions on [b] and [c_3]; [a] selects which one.
 */
class b(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val o = b
        val c = c_3
        when (a) {
            0 -> {
                val constraintTrackingWorker = o as ConstraintTrackingWorker
                val future = c as com.google.common.util.concurrent.ListenableFuture<m.a>
                // The check of d and the completion of e run under the lock on c_3, so code
                // holding that lock sees both or neither.
                synchronized(constraintTrackingWorker.c_3) {
                    if (constraintTrackingWorker.d) {
                        constraintTrackingWorker.e.i(m.a.b())
                    } else {
                        constraintTrackingWorker.e.k(future)
                    }
                }
            }

            1 -> {
                val file = o as File
                val bmp = c as Bitmap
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
                val l = c as UserAnalyticsCounts
                val callback = o as AnalyticsCountsCallback
                try {
                    // Counts are cached as a JSON string under "GetUserAnalyticsCounts"; a failure
                    // is only printed.
                    callback.activity.preferences.edit().putString("GetUserAnalyticsCounts", Gson().toJson(l)).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                val eduFacultyCollectionModel = o as RecommendedTestCallback
                val status = c as AccessStatus
                RecommendedTestActivity.applyStatus(
                    eduFacultyCollectionModel.activity,
                    status.isEnabled(),
                    status.isVisible()
                )
            }

            4 -> {
                val spa = o as SubscriptionPaymentActivity_Depricated
                val i1SubscriptionPayment = c as AccessStatus
                spa.applyStatus(i1SubscriptionPayment.isEnabled(), i1SubscriptionPayment.isVisible())

            }

            5 -> {
                val dva = o as Ref.ObjectRef<String>
                val docViewerActivity = c as DocViewerActivity
                // Eight hex digits with alpha 00, so the colour passed to the script is fully
                // transparent.
                dva.element = "#00000000"
                var cWord: JSONArray? = null
                try {
                    // If highlightJson does not parse, cWord stays null and the script receives
                    // the literal null.
                    cWord = JSONArray(docViewerActivity.highlightJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The built script reads like "javascript:unhightLightR([...], '#00000000')"; a
                // null binding or webView throws NullPointerException.
                docViewerActivity.binding?.webView!!.loadUrl("javascript:" + "unhightLightR(" + cWord + ", '" + dva.element + "')")
            }

            6 -> {
                val m = c as String
                val ls = o as CardActivity
                // Toast.makeText needs a Looper thread, so this branch must run on one.
                Toast.makeText(ls, m, Toast.LENGTH_LONG).show()
            }

            else -> {
                FirebaseMessaging.d(o as FirebaseMessaging, c as TaskCompletionSource<String>)
            }
        }
    }

}
