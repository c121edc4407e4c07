// Stand-in for a Stripe analytics request executor type (provider type argument); compile-only.
package com.stripe.android.core.networking;

public class c {
}
