// Stand-in for Stripe Link's component base (shrunk name link.injection.e); compile-only.
package com.stripe.android.link.injection;

public abstract class e {
    public abstract com.stripe.android.link.LinkConfiguration a();

    public abstract f b();

    public abstract com.stripe.android.link.account.f c();

    public abstract com.stripe.android.link.gate.d d();
}
