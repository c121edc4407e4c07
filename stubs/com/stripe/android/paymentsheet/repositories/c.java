// Stand-in for a Stripe repository factory (shrunk name repositories.c); compile-only.
package com.stripe.android.paymentsheet.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class c implements Provider<a> {
    public c(com.stripe.android.networking.D repository,
            com.stripe.android.googlepaylauncher.i launcher, Provider<?> core,
            com.stripe.android.customersheet.injection.r customer, Provider<?> context,
            Factory<?> productUsage) {
    }

    @Override
    public a get() {
        return new a();
    }
}
