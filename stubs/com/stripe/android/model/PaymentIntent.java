// Stand-in for Stripe's PaymentIntent (the payment SDK is not available here): only the string
// field k.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    public String k;
}
