/*
 * Link subcomponent that wires its own providers from a LinkConfiguration and from providers
 * exposed by the parent graph q, then serves the four accessors that link.injection.e requires.
 * The constructor order is required, because each provider is created after the providers it
 * receives: c_3 precedes d, d and e_3 precede f, and b precedes every provider that takes the
 * configuration. Five of the seven providers are wrapped in DoubleCheck. Every accessor therefore
 * returns the same instance for the life of this object.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.link.LinkConfiguration;

// Link dependencies derived from the graph in q.
public final class o extends com.stripe.android.link.injection.e {
    public final LinkConfiguration a;
    public final dagger.internal.Factory b;
    public final dagger.internal.Provider<com.stripe.android.repository.a> c_3;
    public final dagger.internal.Provider<com.stripe.android.link.repositories.g> d;
    public final dagger.internal.Provider<com.stripe.android.link.analytics.g> e_3;
    public final dagger.internal.Provider<com.stripe.android.link.account.f> f;
    public final dagger.internal.Provider<com.stripe.android.link.gate.d> g;
    public final dagger.internal.Factory h;

    public o(q parent, LinkConfiguration configuration) {
        this.a = configuration;
        // b wraps the plain configuration as a Dagger factory so it can be passed where a provider
        // is expected. a keeps the raw value for the a() accessor.
        this.b = dagger.internal.InstanceFactory.create(configuration);
        this.c_3 = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.customersheet.injection.k(parent.d, parent.e_3, 1));
        this.d = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.repositories.f(parent.i, parent.t,
                parent.n, this.c_3, parent.e_3, parent.u, parent.o));
        this.e_3 = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.analytics.d(parent.f, parent.k, parent.o,
                parent.e_3, parent.d, parent.l));
        this.f = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.link.account.b(parent.s, this.b, this.d, this.e_3, parent.o));
        this.g = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.gate.b(this.b));
        com.stripe.android.link.ui.inline.m inlineFactory =
                new com.stripe.android.link.ui.inline.m(this.b, this.f, this.e_3, parent.d);
        // The inline factory is built once here and stored as a constant InstanceFactory, so b()
        // always returns this same g object.
        this.h = dagger.internal.InstanceFactory.create(new com.stripe.android.link.injection.g(inlineFactory));
    }

    @Override
    public final LinkConfiguration a() {
        return this.a;
    }

    @Override
    public final com.stripe.android.link.injection.f b() {
        return (com.stripe.android.link.injection.f) this.h.get();
    }

    @Override
    public final com.stripe.android.link.account.f c() {
        // f and g are DoubleCheck providers, so the first call to c() or d() creates the object
        // and later calls return it.
        return this.f.get();
    }

    @Override
    public final com.stripe.android.link.gate.d d() {
        return this.g.get();
    }
}
