// Stand-in for Stripe's StripeIntent (the payment SDK is not available here), used only as a type.
package com.stripe.android.model;

public interface StripeIntent {
}
