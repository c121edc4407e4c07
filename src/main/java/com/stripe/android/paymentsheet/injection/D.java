package com.stripe.android.paymentsheet.injection;

public final class D implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final D INSTANCE = new D();
    }

    @Override
    public final Object get() {
        // Always false; both graphs q and h take their flag from here.
        return Boolean.FALSE;
    }
}
