// Stand-in for Razorpay's ValidationListener (see Razorpay.java).
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
