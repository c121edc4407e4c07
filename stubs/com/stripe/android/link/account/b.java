// Stand-in for a Stripe Link account factory (shrunk name account.b); compile-only.
package com.stripe.android.link.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class b implements Provider<f> {
    public b(Provider<?> handle, Factory<?> configuration, Provider<?> repository,
            Provider<?> analytics, com.stripe.android.customersheet.injection.r customer) {
    }

    @Override
    public f get() {
        return new f();
    }
}
