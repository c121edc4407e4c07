// Stand-in for a Stripe factory of PaymentAnalyticsRequestFactory (shrunk name networking.c);
// compile-only.
package com.stripe.android.networking;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class c implements Provider<PaymentAnalyticsRequestFactory> {
    public c(Factory<?> context, com.stripe.android.link.injection.v link,
            Factory<?> productUsage) {
    }

    @Override
    public PaymentAnalyticsRequestFactory get() {
        return new PaymentAnalyticsRequestFactory();
    }
}
