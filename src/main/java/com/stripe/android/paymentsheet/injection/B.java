/*
 * Adapts a Dagger provider of PaymentConfiguration to javax.inject.Provider. It re-reads the
 * delegate and returns the configuration's field a on each get.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;

public final class B implements javax.inject.Provider {
    public final javax.inject.Provider a;

    public B(dagger.internal.Provider delegate) {
        this.a = delegate;
    }

    @Override
    public final Object get() {
        return ((PaymentConfiguration) this.a.get()).a;
    }
}
