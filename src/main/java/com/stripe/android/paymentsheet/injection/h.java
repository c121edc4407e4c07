/*
 * Wires one dependency graph from the given modules, context and address-element arguments. The
 * constructor assigns each field in dependency order, so every provider exists before a later one
 * takes it as input. Providers wrapped in DoubleCheck create their instance once and return it
 * afterwards, while n, a g, builds a new k on each call instead.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract;

// Dependency graph built around the address element arguments.
public final class h {
    /**
     * Refers to this graph itself; g reads it to build each k.
     */
    public final h c_3 = this;
    public final AddressElementActivityContract.Args a_4;
    public final Context b;
    public final dagger.internal.Provider<com.stripe.android.paymentsheet.addresselement.j> d;
    public final e e_3;
    public final f f;
    public final dagger.internal.Provider<Boolean> g;
    public final dagger.internal.Provider<com.stripe.android.core.b> h;
    public final dagger.internal.Provider<kotlin.coroutines.CoroutineContext> i;
    public final com.stripe.android.core.networking.n j;
    public final dagger.internal.Factory k_2;
    public final dagger.internal.Provider<com.stripe.android.paymentsheet.addresselement.analytics.d> l;
    public final dagger.internal.Provider<com.stripe.android.paymentsheet.addresselement.analytics.b> m;
    public final g n;
    public final dagger.internal.Provider<com.stripe.android.ui.core.elements.autocomplete.b> o;

    public h(androidx.compose.foundation.lazy.layout.w coroutineModule, com.stripe.android.core.injection.a coreModule,
            a elementModule, Context context, AddressElementActivityContract.Args args) {
        this.a_4 = args;
        this.b = context;
        this.d = dagger.internal.DoubleCheck.provider(com.stripe.android.paymentsheet.addresselement.k.InstanceHolder.INSTANCE);
        this.e_3 = new e(this);
        this.f = new f(this);
        // Order matters from here: h takes g, j takes h and i, and l takes j and i, so each must
        // be assigned before the line that reads it.
        this.g = dagger.internal.DoubleCheck.provider(D.InstanceHolder.INSTANCE);
        this.h = dagger.internal.DoubleCheck.provider(new com.stripe.android.cards.l(coreModule, this.g));
        this.i = dagger.internal.DoubleCheck.provider(new com.stripe.android.core.injection.c(coroutineModule, 0));
        this.j = new com.stripe.android.core.networking.n(this.h, this.i, 0);
        // Wraps the context as a factory that returns that same context; the launcher and customer
        // factories below both use it.
        this.k_2 = dagger.internal.InstanceFactory.create(context);
        com.stripe.android.googlepaylauncher.i launcherFactory = new com.stripe.android.googlepaylauncher.i(this.k_2, 4);
        com.stripe.android.customersheet.injection.r customerFactory =
                new com.stripe.android.customersheet.injection.r(this.k_2, launcherFactory, 2);
        this.l = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.payments.core.injection.i(this.j, customerFactory, this.i, 1));
        this.m = dagger.internal.DoubleCheck.provider(new b(elementModule, this.l));
        this.n = new g(this);
        // Wraps the arguments the same way; only o uses this factory.
        dagger.internal.Factory argsFactory = dagger.internal.InstanceFactory.create(args);
        this.o = dagger.internal.DoubleCheck.provider(new c(elementModule, this.k_2, argsFactory));
    }
}
