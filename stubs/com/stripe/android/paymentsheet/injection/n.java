// Stand-in for the Stripe Link sub-graph builder (shrunk name n), built from graph q: the
// constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class n {
    public n(q source) {
    }
}
