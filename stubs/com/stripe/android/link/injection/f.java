// Stand-in for a Stripe Link type (shrunk name link.injection.f); compile-only.
package com.stripe.android.link.injection;

public interface f {
}
