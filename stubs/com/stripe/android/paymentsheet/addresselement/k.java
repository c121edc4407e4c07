// Stand-in for a Stripe address-element factory (shrunk name k) with its shared instance;
// compile-only.
package com.stripe.android.paymentsheet.addresselement;

public final class k implements dagger.internal.Factory<j> {
    public static final class InstanceHolder {
        public static final k INSTANCE = new k();
    }

    @Override
    public j get() {
        return new j();
    }
}
