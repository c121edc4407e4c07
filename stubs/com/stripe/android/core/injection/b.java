// Stand-in for a Stripe core-module provider of the locale (shrunk name b); compile-only.
package com.stripe.android.core.injection;

import dagger.internal.Provider;
import java.util.Locale;

public final class b implements Provider<Locale> {
    public b(a module, int kind) {
    }

    @Override
    public Locale get() {
        return Locale.getDefault();
    }
}
