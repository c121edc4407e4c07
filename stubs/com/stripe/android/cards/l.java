// Stand-in for a Stripe core-module provider (shrunk name cards.l); compile-only.
package com.stripe.android.cards;

import dagger.internal.Provider;

public final class l implements Provider<com.stripe.android.core.b> {
    public l(com.stripe.android.core.injection.a module, Provider<?> flag) {
    }

    @Override
    public com.stripe.android.core.b get() {
        return new com.stripe.android.core.b();
    }
}
