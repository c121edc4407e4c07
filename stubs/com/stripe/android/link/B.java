// Stand-in for a Stripe Link type (provider type argument); compile-only.
package com.stripe.android.link;

public class B {
}
