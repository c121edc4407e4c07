// Stand-in for Stripe's PaymentAnalyticsRequestFactory (provider type argument); compile-only.
package com.stripe.android.networking;

public class PaymentAnalyticsRequestFactory {
}
