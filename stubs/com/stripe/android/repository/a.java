// Stand-in for a Stripe repository type (provider type argument); compile-only.
package com.stripe.android.repository;

public class a {
}
