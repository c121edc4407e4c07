// Stand-in for a Stripe factory (shrunk name payments.core.injection.f); compile-only.
package com.stripe.android.payments.core.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class f implements Provider<com.stripe.android.link.account.e> {
    public f(Factory<?> source, int kind) {
    }

    @Override
    public com.stripe.android.link.account.e get() {
        return new com.stripe.android.link.account.e();
    }
}
