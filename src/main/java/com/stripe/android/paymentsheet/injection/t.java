/*
 * Each get creates a new r from the v component's field b.
 */
package com.stripe.android.paymentsheet.injection;

public final class t implements dagger.internal.Provider {
    public final v a;

    public t(v component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new r(this.a.b);
    }
}
