// Stand-in for a Stripe core module (constructor parameter type); compile-only.
package com.stripe.android.core.injection;

public class a {
}
