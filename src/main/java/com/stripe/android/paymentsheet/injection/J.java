package com.stripe.android.paymentsheet.injection;

import java.util.Set;

public final class J implements dagger.internal.Factory {

    // Holds the shared instance of this factory.
    public static final class a {
        public static final J a = new J();
    }

    @Override
    public final Object get() {
        // The cast fails at call time unless the helper returns a Set.
        return (Set) com.google.android.play.core.appupdate.d.o("PaymentSheet");
    }
}
