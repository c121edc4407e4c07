/*
 * Dagger factory that assembles an event reporter from five providers given at construction. On
 * each get call it pulls one value from each provider and passes them to the DefaultEventReporter
 * constructor in the same order as the constructor parameters. A new reporter is made per call, so
 * q wraps this factory in DoubleCheck at field m to keep a single cached reporter.
 */
package com.stripe.android.paymentsheet.analytics;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import dagger.internal.Provider;

// Builds a DefaultEventReporter from the supplied providers.
public final class a implements dagger.internal.Factory {
    public final Provider<EventReporter.Mode> a;
    public final Provider<com.stripe.android.core.networking.c> b;
    public final Provider<PaymentAnalyticsRequestFactory> c;
    public final Provider<com.stripe.android.core.utils.c> d;
    public final Provider<kotlin.coroutines.CoroutineContext> e;

    public a(Provider<EventReporter.Mode> mode, Provider<com.stripe.android.core.networking.c> networking,
            Provider<PaymentAnalyticsRequestFactory> requestFactory, Provider<com.stripe.android.core.utils.c> utils,
            Provider<kotlin.coroutines.CoroutineContext> coroutineContext) {
        this.a = mode;
        this.b = networking;
        this.c = requestFactory;
        this.d = utils;
        this.e = coroutineContext;
    }

    @Override
    public final Object get() {
        // The providers are read only when get runs, not at construction. A provider that throws
        // aborts the build before any reporter exists.
        EventReporter.Mode mode = this.a.get();
        com.stripe.android.core.networking.c networking = this.b.get();
        PaymentAnalyticsRequestFactory factory = this.c.get();
        com.stripe.android.core.utils.c utils = this.d.get();
        kotlin.coroutines.CoroutineContext coroutineContext = this.e.get();
        return new DefaultEventReporter(mode, networking, factory, utils, coroutineContext);
    }
}
