// Stand-in for a Stripe Link gate type (provider type argument); compile-only.
package com.stripe.android.link.gate;

public class d {
}
