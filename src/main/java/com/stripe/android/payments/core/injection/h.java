/*
 * Supplies a new s object on every get call; the single shared factory instance is reached through
 * InstanceHolder.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.stripe3ds2.transaction.s;

public final class h implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class InstanceHolder {
        public static final h INSTANCE = new h();
    }

    @Override
    public final Object get() {
        return new s();
    }
}
