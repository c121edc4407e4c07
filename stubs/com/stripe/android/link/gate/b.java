// Stand-in for a Stripe Link gate factory (shrunk name gate.b); compile-only.
package com.stripe.android.link.gate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class b implements Provider<d> {
    public b(Factory<?> configuration) {
    }

    @Override
    public d get() {
        return new d();
    }
}
