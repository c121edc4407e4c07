// Stand-in for a Stripe Link repository type (provider type argument); compile-only.
package com.stripe.android.link.repositories;

public class g {
}
