// Stand-in for a Stripe address-element factory (shrunk name c); compile-only.
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class c implements Provider<com.stripe.android.ui.core.elements.autocomplete.b> {
    public c(a module, Factory<?> context, Factory<?> args) {
    }

    @Override
    public com.stripe.android.ui.core.elements.autocomplete.b get() {
        return new com.stripe.android.ui.core.elements.autocomplete.b();
    }
}
