/*
 * Root graph that turns its constructor inputs (three modules, a Context, a SavedStateHandle and a
 * Set) into providers stored in public fields, which subcomponents such as o read directly. All
 * wiring happens in the constructor, and its order is required: each provider is built after the
 * providers it takes. For example, d needs c_3, f needs d and e_3, and m needs b, f, k, l and e_3.
 * DoubleCheck-wrapped fields yield one cached instance. The plain factory fields f, h, i, k, n, o
 * and t are not cached here.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

// Dependency graph providing event reporting, networking and link dependencies.
public final class q {
    /**
     * a_4 is assigned by its field initializer before the constructor body runs, so p, created at
     * the end of construction, already sees a non-null graph.
     */
    public final q a_4 = this;
    public final dagger.internal.Provider<EventReporter.Mode> b;
    public final dagger.internal.Provider<Boolean> c_3;
    public final dagger.internal.Provider<com.stripe.android.core.b> d;
    public final dagger.internal.Provider<kotlin.coroutines.CoroutineContext> e_3;
    public final com.stripe.android.core.networking.n f;
    public final dagger.internal.Factory g;
    public final com.stripe.android.googlepaylauncher.i h;
    public final com.stripe.android.link.injection.v i;
    public final dagger.internal.Factory j;
    public final com.stripe.android.networking.c k;
    public final dagger.internal.Provider<com.stripe.android.core.utils.c> l;
    public final dagger.internal.Provider<EventReporter> m;
    public final com.stripe.android.networking.D n;
    public final com.stripe.android.customersheet.injection.r o;
    public final dagger.internal.Provider<com.stripe.android.paymentsheet.repositories.a> p;
    public final dagger.internal.Provider<com.stripe.android.link.B> q;
    public final dagger.internal.Provider<com.stripe.android.paymentsheet.q> r;
    public final dagger.internal.Provider<com.stripe.android.link.account.e> s;
    public final F t;
    public final dagger.internal.Provider<Locale> u;

    public q(y eventReporterModule, androidx.compose.foundation.lazy.layout.w coroutineModule,
            com.stripe.android.core.injection.a coreModule, Context context, SavedStateHandle savedStateHandle,
            Set set) {
        this.b = dagger.internal.DoubleCheck.provider(new z(eventReporterModule));
        // c_3 caches the value from D's shared factory, which always returns Boolean.FALSE, so d
        // is built with false.
        this.c_3 = dagger.internal.DoubleCheck.provider(D.InstanceHolder.INSTANCE);
        this.d = dagger.internal.DoubleCheck.provider(new com.stripe.android.cards.l(coreModule, this.c_3));
        this.e_3 = dagger.internal.DoubleCheck.provider(new com.stripe.android.core.injection.c(coroutineModule, 0));
        this.f = new com.stripe.android.core.networking.n(this.d, this.e_3, 0);
        // Context and set are wrapped with InstanceFactory so they can be passed as providers. g
        // feeds h, k, n and the customer factory.
        this.g = dagger.internal.InstanceFactory.create(context);
        this.h = new com.stripe.android.googlepaylauncher.i(this.g, 4);
        this.i = new com.stripe.android.link.injection.v(this.h, 3);
        this.j = dagger.internal.InstanceFactory.create(set);
        this.k = new com.stripe.android.networking.c(this.g, this.i, this.j);
        this.l = dagger.internal.DoubleCheck.provider(C.InstanceHolder.INSTANCE);
        // m caches a single DefaultEventReporter built by analytics.a from b, f, k, l and e_3, in
        // that argument order.
        this.m = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.paymentsheet.analytics.a(this.b, this.f, this.k, this.l, this.e_3));
        this.n = new com.stripe.android.networking.D(this.g, this.i, this.e_3, this.j, this.k, this.f, this.d);
        com.stripe.android.customersheet.injection.r customerFactory =
                new com.stripe.android.customersheet.injection.r(this.g, this.h, 2);
        // The r class is used twice with different ids. The id-2 instance built from g and h
        // becomes an input, along with f, to the id-1 instance stored in o.
        this.o = new com.stripe.android.customersheet.injection.r(this.f, customerFactory, 1);
        this.p = dagger.internal.DoubleCheck.provider(new com.stripe.android.paymentsheet.repositories.c(this.n, this.h, this.d,
                this.o, this.e_3, this.j));
        // q is built from p, which creates a new n from this graph each time p.get runs.
        p builderProvider = new p(this);
        this.q = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.C(builderProvider));
        this.r = dagger.internal.DoubleCheck.provider(new com.stripe.android.googlepaylauncher.i(this.q, 3));
        dagger.internal.Factory handleFactory = dagger.internal.InstanceFactory.create(savedStateHandle);
        // The SavedStateHandle is wrapped here and consumed only by the provider cached in s.
        this.s = dagger.internal.DoubleCheck.provider(new com.stripe.android.payments.core.injection.f(handleFactory, 1));
        this.t = new F(this.h);
        // u is a cached provider from coreModule with id 0; the same coreModule also feeds d at
        // construction.
        this.u = dagger.internal.DoubleCheck.provider(new com.stripe.android.core.injection.b(coreModule, 0));
    }
}
