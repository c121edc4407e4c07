// Stand-in for a Stripe PaymentSheet event-reporter module (constructor parameter type);
// compile-only.
package com.stripe.android.paymentsheet.injection;

public class y {
}
