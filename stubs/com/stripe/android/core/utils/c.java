// Stand-in for a Stripe core utility type (provider type argument); compile-only.
package com.stripe.android.core.utils;

public class c {
}
