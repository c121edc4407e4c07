// Stand-in for a Stripe Link repository factory (shrunk name repositories.f); compile-only.
package com.stripe.android.link.repositories;

import dagger.internal.Provider;
import java.util.Locale;

public final class f implements Provider<g> {
    public f(com.stripe.android.link.injection.v link,
            com.stripe.android.paymentsheet.injection.F module, Provider<?> repository,
            Provider<?> consumers, Provider<?> context, Provider<Locale> locale,
            com.stripe.android.customersheet.injection.r customer) {
    }

    @Override
    public g get() {
        // Builds a new empty g and ignores every constructor argument, whereas a real Dagger
        // factory builds from its providers.
        return new g();
    }
}
