// Stand-in for a Stripe PaymentSheet repository type (provider type argument); compile-only.
package com.stripe.android.paymentsheet.repositories;

public class a {
}
