// Stand-in for a Stripe sub-graph builder interface (shrunk name x); compile-only.
package com.stripe.android.paymentsheet.injection;

public interface x {
    m build();
}
