package com.stripe.android.payments.bankaccount.di;

import dagger.internal.Factory;

/**
 * Supplies a constant false, so the injected flag never varies.
 */
public final class a implements Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final a INSTANCE = new a();
    }

    @Override
    public final Object get() {
        // Always false; nothing passed in can change this value.
        return Boolean.FALSE;
    }
}
