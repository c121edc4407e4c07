// Stand-in for a Stripe PaymentSheet sub-graph (shrunk name r), built from graph v: the
// constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class r {
    public r(v source) {
    }
}
