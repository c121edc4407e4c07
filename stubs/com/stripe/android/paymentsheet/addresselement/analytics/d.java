// Stand-in for a Stripe address-element analytics type (provider type argument); compile-only.
package com.stripe.android.paymentsheet.addresselement.analytics;

public class d {
}
