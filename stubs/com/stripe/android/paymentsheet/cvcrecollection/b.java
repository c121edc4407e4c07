// Stand-in for a Stripe CVC-recollection type, made by paymentsheet.injection.H; compile-only.
package com.stripe.android.paymentsheet.cvcrecollection;

public class b {
}
