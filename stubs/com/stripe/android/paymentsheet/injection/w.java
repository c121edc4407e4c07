// Stand-in for a Stripe PaymentSheet sub-graph (shrunk name w), built from graph v: the
// constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class w {
    public w(v source) {
    }
}
