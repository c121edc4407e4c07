// Stand-in for a Stripe 3DS2 transaction type, made by payments.core.injection.h; compile-only.
package com.stripe.android.stripe3ds2.transaction;

public class s {
}
