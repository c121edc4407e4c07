// Stand-in for a Stripe PaymentSheet sub-graph (shrunk name k), built from graph h: the
// constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class k {
    public k(h source) {
    }
}
