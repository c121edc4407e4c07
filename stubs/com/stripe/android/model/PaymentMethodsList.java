// Stand-in for Stripe's PaymentMethodsList (the payment SDK is not available here): the list of
// payment methods it is made with.
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;
import java.util.List;

public final class PaymentMethodsList implements StripeModel {
    public final List<?> paymentMethods;

    public PaymentMethodsList(List<?> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
