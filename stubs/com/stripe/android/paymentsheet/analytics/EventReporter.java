// Stand-in for Stripe PaymentSheet's EventReporter and its Mode; compile-only.
package com.stripe.android.paymentsheet.analytics;

public interface EventReporter {
    final class Mode {
    }
}
