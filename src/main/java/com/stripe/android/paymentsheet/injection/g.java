/*
 * A provider that makes a new k from its component's c_3 on every get.
 */
package com.stripe.android.paymentsheet.injection;

public final class g implements dagger.internal.Provider {
    public final h a;

    public g(h component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new k(this.a.c_3);
    }
}
