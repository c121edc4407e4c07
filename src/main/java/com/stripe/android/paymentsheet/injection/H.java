/*
 * Dagger factory, shared through InstanceHolder, that creates a new cvcrecollection b object on
 * every get call.
 */
package com.stripe.android.paymentsheet.injection;

public final class H implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final H INSTANCE = new H();
    }

    @Override
    public final Object get() {
        return new com.stripe.android.paymentsheet.cvcrecollection.b();
    }
}
