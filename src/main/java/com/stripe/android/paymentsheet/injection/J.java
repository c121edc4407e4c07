package com.stripe.android.paymentsheet.injection;

public final class J implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class a {
        public static final J a = new J();
    }

    @Override
    public final Object get() {
        return kotlin.collections.SetsKt.setOf("PaymentSheet");
    }
}
