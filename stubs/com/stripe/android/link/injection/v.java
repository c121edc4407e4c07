// Stand-in for a Stripe Link module (shrunk name link.injection.v): the constructor only;
// compile-only.
package com.stripe.android.link.injection;

public final class v {
    public v(com.stripe.android.googlepaylauncher.i source, int kind) {
    }
}
