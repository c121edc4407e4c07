package com.stripe.android.paymentsheet.analytics;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import dagger.internal.g;

// Builds a DefaultEventReporter from the supplied providers.
public final class a implements dagger.internal.d {
    public final g<EventReporter.Mode> a;
    public final g<com.stripe.android.core.networking.c> b;
    public final g<PaymentAnalyticsRequestFactory> c;
    public final g<com.stripe.android.core.utils.c> d;
    public final g<kotlin.coroutines.g> e;

    /**
     * The parameter order mirrors the reporter's constructor and the call in q, which passes mode,
     * networking, request factory, utils and coroutine context.
     */
    public a(g<EventReporter.Mode> mode, g<com.stripe.android.core.networking.c> networking,
            g<PaymentAnalyticsRequestFactory> requestFactory, g<com.stripe.android.core.utils.c> utils,
            g<kotlin.coroutines.g> coroutineContext) {
        this.a = mode;
        this.b = networking;
        this.c = requestFactory;
        this.d = utils;
        this.e = coroutineContext;
    }

    @Override
    public final Object get() {
        // Every provider is read on each call, so each call builds a new reporter; sharing one
        // reporter depends on a caching wrapper around this factory.
        EventReporter.Mode mode = this.a.get();
        com.stripe.android.core.networking.c networking = this.b.get();
        PaymentAnalyticsRequestFactory factory = this.c.get();
        com.stripe.android.core.utils.c utils = this.d.get();
        kotlin.coroutines.g coroutineContext = this.e.get();
        return new DefaultEventReporter(mode, networking, factory, utils, coroutineContext);
    }
}
