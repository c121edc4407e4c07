/*
 * Link subcomponent of graph v, built the same way as o is for q. It derives cached providers from
 * a LinkConfiguration and v's public fields, then serves the four accessors of link.injection.e.
 * Parent fields fill the same argument slots that q's fields fill in o. For example, v.e_3 takes
 * the place of q.d and v.f takes the place of q.e_3, so a change to one wiring usually needs the
 * matching change in the other. Field assignment order matters, because each provider must exist
 * before it is passed on.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.link.LinkConfiguration;

// Link dependencies derived from the graph in v.
public final class s extends com.stripe.android.link.injection.e {
    public final LinkConfiguration a;
    public final dagger.internal.Factory b;
    public final dagger.internal.Provider<com.stripe.android.repository.a> c_3;
    public final dagger.internal.Provider<com.stripe.android.link.repositories.g> d;
    public final dagger.internal.Provider<com.stripe.android.link.analytics.g> e_3;
    public final dagger.internal.Provider<com.stripe.android.link.account.f> f;
    public final dagger.internal.Provider<com.stripe.android.link.gate.d> g;
    public final dagger.internal.Factory h;

    public s(v parent, LinkConfiguration configuration) {
        this.a = configuration;
        // b exposes the configuration as a Dagger factory, used by f, g and the inline factory. a
        // keeps the raw value for a().
        this.b = dagger.internal.InstanceFactory.create(configuration);
        this.c_3 = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.customersheet.injection.k(parent.e_3, parent.f, 1));
        // d depends on c_3, so c_3 must be assigned first; otherwise a null provider would be
        // captured.
        this.d = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.repositories.f(parent.j, parent.F,
                parent.r_2, this.c_3, parent.f, parent.G_2, parent.p));
        this.e_3 = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.analytics.d(parent.g, parent.l, parent.p,
                parent.f, parent.e_3, parent.m));
        // f combines v.E with b, d and e_3, so all three must already be set.
        this.f = dagger.internal.DoubleCheck.provider(
                new com.stripe.android.link.account.b(parent.E, this.b, this.d, this.e_3, parent.p));
        this.g = dagger.internal.DoubleCheck.provider(new com.stripe.android.link.gate.b(this.b));
        com.stripe.android.link.ui.inline.m inlineFactory =
                new com.stripe.android.link.ui.inline.m(this.b, this.f, this.e_3, parent.e_3);
        // The inline factory is created once and held as a constant, so b() returns the same g
        // object every time.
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
        // c() and d() go through DoubleCheck: the first call creates the instance and later calls
        // return it.
        return this.f.get();
    }

    @Override
    public final com.stripe.android.link.gate.d d() {
        return this.g.get();
    }
}
