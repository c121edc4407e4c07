// Stand-in for a Stripe factory of core.utils.c (shrunk name C) with its shared instance;
// compile-only.
package com.stripe.android.paymentsheet.injection;

public final class C implements dagger.internal.Factory<com.stripe.android.core.utils.c> {
    public static final class InstanceHolder {
        public static final C INSTANCE = new C();
    }

    @Override
    public com.stripe.android.core.utils.c get() {
        return new com.stripe.android.core.utils.c();
    }
}
