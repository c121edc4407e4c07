// Stand-in for a Stripe Link account type (provider type argument); compile-only.
package com.stripe.android.link.account;

public class f {
}
