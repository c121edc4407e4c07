package com.stripe.android.paymentsheet.injection;

public final class J implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final J INSTANCE = new J();
    }

    @Override
    public final Object get() {
        return kotlin.collections.SetsKt.setOf("PaymentSheet");
    }
}
