// Stand-in for Stripe PaymentSheet's DefaultEventReporter: the constructor only; compile-only.
package com.stripe.android.paymentsheet.analytics;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import kotlin.coroutines.CoroutineContext;

public class DefaultEventReporter implements EventReporter {
    /**
     * Drops every argument, whereas Stripe's reporter uses them to send analytics.
     */
    public DefaultEventReporter(Mode mode, com.stripe.android.core.networking.c executor,
            PaymentAnalyticsRequestFactory requestFactory, com.stripe.android.core.utils.c utils,
            CoroutineContext coroutineContext) {
    }
}
