// Stand-in for a Stripe module (shrunk name F): the constructor only; compile-only.
package com.stripe.android.paymentsheet.injection;

public final class F {
    public F(com.stripe.android.googlepaylauncher.i source) {
    }
}
