// Stand-in for Stripe's API repository factory (shrunk name networking.D); compile-only. What it
// provides is not visible in the callers, so it hands back itself.
package com.stripe.android.networking;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class D implements Provider<D> {
    public D(Factory<?> context, com.stripe.android.link.injection.v link,
            Provider<?> coroutineContext, Factory<?> productUsage, c requestFactory,
            com.stripe.android.core.networking.n executor, Provider<?> core) {
    }

    @Override
    public D get() {
        return this;
    }
}
