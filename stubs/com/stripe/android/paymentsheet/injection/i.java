// Stand-in for a Stripe PaymentSheet sub-graph (shrunk name i), built from graph h: the
// constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class i {
    public i(h source) {
    }
}
