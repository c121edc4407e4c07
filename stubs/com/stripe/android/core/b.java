// Stand-in for a Stripe core type (provider type argument); compile-only.
package com.stripe.android.core;

public class b {
}
