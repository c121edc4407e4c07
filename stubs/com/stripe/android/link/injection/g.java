// Stand-in for a Stripe Link factory (shrunk name link.injection.g), handed out as an f;
// compile-only.
package com.stripe.android.link.injection;

public final class g implements f {
    public g(com.stripe.android.link.ui.inline.m inline) {
    }
}
