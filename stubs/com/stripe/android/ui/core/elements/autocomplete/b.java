// Stand-in for a Stripe autocomplete type (provider type argument); compile-only.
package com.stripe.android.ui.core.elements.autocomplete;

public class b {
}
