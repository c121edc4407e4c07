// Stand-in for a Stripe event-reporter mode factory (shrunk name z); compile-only.
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import dagger.internal.Provider;

public final class z implements Provider<EventReporter.Mode> {
    public z(y module) {
    }

    @Override
    public EventReporter.Mode get() {
        return new EventReporter.Mode();
    }
}
