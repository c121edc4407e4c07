package com.stripe.android.paymentsheet.injection;

public final class G implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final G INSTANCE = new G();
    }

    @Override
    public final Object get() {
        // Always false: a constant with no inputs.
        return Boolean.FALSE;
    }
}
