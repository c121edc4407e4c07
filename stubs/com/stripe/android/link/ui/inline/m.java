// Stand-in for a Stripe Link inline-signup factory (shrunk name inline.m): the constructor only;
// compile-only.
package com.stripe.android.link.ui.inline;

public final class m {
    public m(dagger.internal.Factory<?> configuration, dagger.internal.Provider<?> account,
            dagger.internal.Provider<?> analytics, dagger.internal.Provider<?> core) {
    }
}
