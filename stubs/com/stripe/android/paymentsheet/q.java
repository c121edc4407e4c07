// Stand-in for a Stripe PaymentSheet type (provider type argument); compile-only.
package com.stripe.android.paymentsheet;

public class q {
}
