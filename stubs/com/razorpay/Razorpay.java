// Stand-in for Razorpay's custom checkout (com.razorpay.Razorpay), a payment service that can't be
// had here. It answers every payment unpaid, unless a test's own call to answerPaid() asks for one
// paid answer; it charges nothing and reaches no server.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Razorpay {

    /** The error code of a payment that was not completed. */
    public static final int PAYMENT_ERROR = 2;

    private static String nextPaymentId;

    private final Activity activity;

    public Razorpay(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the next submitted payment is answered paid with this payment id. */
    public static void answerPaid(String paymentId) {
        nextPaymentId = paymentId;
    }

    /** Reports the card fields of the payload that are missing, else success. */
    public void validateFields(JSONObject payload, ValidationListener listener) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String field : new String[]{"card[name]", "card[number]", "card[expiry_month]", "card[expiry_year]", "card[cvv]"}) {
            if (payload.optString(field).isEmpty()) {
                errors.put("field", field);
                errors.put("description", field + " is missing");
            }
        }
        if (errors.isEmpty()) {
            listener.onValidationSuccess();
        } else {
            listener.onValidationError(errors);
        }
    }

    /** Answers the payment on the main thread: unpaid, unless answerPaid() was called. */
    public void submit(JSONObject payload, PaymentResultListener listener) {
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_ERROR, "Payment not completed");
            }
        });
    }
}
