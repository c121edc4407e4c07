/*
 * Holder that keeps a single h component reference in its final field a.
 */
package com.stripe.android.paymentsheet.injection;

public final class m {
    public final h a;

    public m(h component) {
        this.a = component;
    }
}
