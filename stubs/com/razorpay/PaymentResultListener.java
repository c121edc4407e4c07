// Stand-in for Razorpay's PaymentResultListener (see Razorpay.java).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
