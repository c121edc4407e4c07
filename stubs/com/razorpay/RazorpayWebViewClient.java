// Stand-in for Razorpay's RazorpayWebViewClient (see Razorpay.java): a plain WebViewClient.
package com.razorpay;

import android.webkit.WebViewClient;

public class RazorpayWebViewClient extends WebViewClient {
    public RazorpayWebViewClient(Razorpay razorpay) {
    }
}
