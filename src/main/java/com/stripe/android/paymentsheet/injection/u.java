/*
 * Each get creates a new w from the v component's field b.
 */
package com.stripe.android.paymentsheet.injection;

public final class u implements dagger.internal.Provider {
    public final v a;

    public u(v component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new w(this.a.b);
    }
}
