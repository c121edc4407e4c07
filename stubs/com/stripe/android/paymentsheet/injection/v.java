// Stand-in for a Stripe PaymentSheet graph (shrunk name v): the fields the Link sub-graph s reads
// (the same roles as q's); compile-only.
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Provider;

public final class v {
    public final v b = this;
    public Provider<com.stripe.android.core.b> e_3;
    public Provider<kotlin.coroutines.CoroutineContext> f;
    public com.stripe.android.core.networking.n g;
    public com.stripe.android.link.injection.v j;
    public com.stripe.android.networking.c l;
    public Provider<com.stripe.android.core.utils.c> m;
    public com.stripe.android.customersheet.injection.r p;
    public Provider<com.stripe.android.link.account.e> E;
    public F F;
    public Provider<java.util.Locale> G_2;
    public com.stripe.android.networking.D r_2;
}
