// Stand-in for a Stripe factory (shrunk name customersheet.injection.r); compile-only. What it
// provides is not visible in the callers, so it hands back itself.
package com.stripe.android.customersheet.injection;

public final class r implements dagger.internal.Provider<r> {
    public r(dagger.internal.Provider<?> first, dagger.internal.Provider<?> second, int kind) {
    }

    @Override
    public r get() {
        return this;
    }
}
