// Stand-in for a Stripe Link analytics type (provider type argument); compile-only.
package com.stripe.android.link.analytics;

public class g {
}
