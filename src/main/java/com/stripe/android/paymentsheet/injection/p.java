/*
 * Each get creates a new n bound to q's a_4, which is q itself.
 */
package com.stripe.android.paymentsheet.injection;

public final class p implements dagger.internal.Provider {
    public final q a;

    public p(q component) {
        this.a = component;
    }

    @Override
    public final Object get() {
        return new n(this.a.a_4);
    }
}
