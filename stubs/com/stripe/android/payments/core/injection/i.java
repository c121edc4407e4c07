// Stand-in for a Stripe factory (shrunk name payments.core.injection.i); compile-only.
package com.stripe.android.payments.core.injection;

import com.stripe.android.paymentsheet.addresselement.analytics.d;
import dagger.internal.Provider;

public final class i implements Provider<d> {
    public i(Provider<?> first, Provider<?> second, Provider<?> third, int kind) {
    }

    @Override
    public d get() {
        return new d();
    }
}
