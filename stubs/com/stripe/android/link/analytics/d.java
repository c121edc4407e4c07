// Stand-in for a Stripe Link analytics factory (shrunk name analytics.d); compile-only.
package com.stripe.android.link.analytics;

import dagger.internal.Provider;

public final class d implements Provider<g> {
    public d(com.stripe.android.core.networking.n executor,
            com.stripe.android.networking.c requestFactory,
            com.stripe.android.customersheet.injection.r customer, Provider<?> context,
            Provider<?> core, Provider<?> utils) {
    }

    @Override
    public g get() {
        return new g();
    }
}
