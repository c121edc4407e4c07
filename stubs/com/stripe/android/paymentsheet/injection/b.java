// Stand-in for a Stripe address-element factory (shrunk name b); compile-only.
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Provider;

public final class b
        implements Provider<com.stripe.android.paymentsheet.addresselement.analytics.b> {
    public b(a module, Provider<?> source) {
    }

    @Override
    public com.stripe.android.paymentsheet.addresselement.analytics.b get() {
        return new com.stripe.android.paymentsheet.addresselement.analytics.b();
    }
}
