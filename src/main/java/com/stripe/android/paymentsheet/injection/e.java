/*
 * On each get, wraps the h component's c_3 field in a new l.
 */
package com.stripe.android.paymentsheet.injection;

public final class e implements dagger.internal.Provider {
    public final h a;

    public e(h component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new l(this.a.c_3);
    }
}
