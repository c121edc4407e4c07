/*
 * On each get, wraps the h component's c_3 field in a new i.
 */
package com.stripe.android.paymentsheet.injection;

public final class f implements dagger.internal.Provider {
    public final h a;

    public f(h component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new i(this.a.c_3);
    }
}
