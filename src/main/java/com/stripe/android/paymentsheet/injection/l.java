/*
 * Implements x by building a new m around the same h component on every build call.
 */
package com.stripe.android.paymentsheet.injection;

public final class l implements x {
    public final h a;

    public l(h component) {
        this.a = component;
    }

    @Override
    public final m build() {
        return new m(this.a);
    }
}
