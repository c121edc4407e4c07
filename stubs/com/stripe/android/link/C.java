// Stand-in for a Stripe Link factory (shrunk name link.C); compile-only.
package com.stripe.android.link;

import dagger.internal.Provider;

public final class C implements Provider<B> {
    public C(com.stripe.android.paymentsheet.injection.p builder) {
    }

    @Override
    public B get() {
        return new B();
    }
}
