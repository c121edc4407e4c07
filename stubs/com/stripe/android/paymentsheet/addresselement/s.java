// Stand-in for a Stripe address-element type (shrunk name s) and its nested c (types only);
// compile-only.
package com.stripe.android.paymentsheet.addresselement;

public class s {
    public static class c {
    }
}
