// Stand-in for Stripe's StripeModel (the payment SDK is not available here), used only as a type.
package com.stripe.android.core.model;

public interface StripeModel {
}
