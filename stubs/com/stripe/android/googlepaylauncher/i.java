// Stand-in for a Stripe factory (shrunk name googlepaylauncher.i); compile-only.
package com.stripe.android.googlepaylauncher;

import dagger.internal.Provider;

public final class i implements Provider<com.stripe.android.paymentsheet.q> {
    public i(Provider<?> source, int kind) {
    }

    @Override
    public com.stripe.android.paymentsheet.q get() {
        return new com.stripe.android.paymentsheet.q();
    }
}
