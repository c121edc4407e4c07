// Stand-in for a Stripe address-element type (provider type argument); compile-only.
package com.stripe.android.paymentsheet.addresselement;

public class j {
}
