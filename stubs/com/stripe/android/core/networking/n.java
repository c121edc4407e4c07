// Stand-in for a Stripe analytics request executor factory (shrunk name n); compile-only.
package com.stripe.android.core.networking;

import dagger.internal.Provider;

public final class n implements Provider<c> {
    public n(Provider<?> first, Provider<?> second, int kind) {
    }

    @Override
    public c get() {
        return new c();
    }
}
