// Stand-in for Stripe's PaymentConfiguration: field a only; compile-only.
package com.stripe.android;

public class PaymentConfiguration {
    public String a;
}
