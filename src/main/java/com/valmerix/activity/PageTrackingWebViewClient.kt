/*
 * Extends Razorpay's web view client to show a loading dialog while a page loads and hide it when
 * the page finishes. caseId 0 ties it to RecommendedDocActivity and any other value to
 * PaymentOtherOptionActivity. Each callback runs the Razorpay base handling first, then shows or
 * dismisses the dialog.
 */
package com.valmerix.activity

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.customViews.LoadingDialog
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.razorpay.Razorpay
import com.razorpay.RazorpayWebViewClient

/**
 * The activity is cast on every callback, so passing an activity that does not match caseId throws
 * ClassCastException at the first page event.
 */
class PageTrackingWebViewClient(
    val activity: AppCompatActivity,
    razorpay: Razorpay?,
    val caseId: Int
) : RazorpayWebViewClient(
    razorpay
) {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(caseId){
            0 -> {
                super.onPageStarted(view, url, favicon)
                LoadingDialog.show(activity as RecommendedDocActivity)
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                LoadingDialog.show(activity as PaymentOtherOptionActivity)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when(caseId){
            0 -> {
                super.onPageFinished(view, url)
                val activity = activity as RecommendedDocActivity
                // The dialog is left alone once the activity is finishing or destroyed, and it is
                // dismissed only if it is actually showing.
                if (!activity.isFinishing() && !activity.isDestroyed) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss()
                    }
                }
            }
            else -> {
                super.onPageFinished(view, url)
                val activity = activity as PaymentOtherOptionActivity
                if (!activity.isFinishing() && !activity.isDestroyed) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss()
                    }
                }
            }
        }
    }

}
