// Stand-in for a Stripe factory (shrunk name customersheet.injection.k); compile-only.
package com.stripe.android.customersheet.injection;

import dagger.internal.Provider;

public final class k implements Provider<com.stripe.android.repository.a> {
    public k(Provider<?> first, Provider<?> second, int kind) {
    }

    @Override
    public com.stripe.android.repository.a get() {
        return new com.stripe.android.repository.a();
    }
}
